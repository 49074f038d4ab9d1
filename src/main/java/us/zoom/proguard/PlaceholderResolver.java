/*
 * Resolves one key against a string map. It returns the mapped value, or, when the map is null or
 * lacks the key, a placeholder joined from "${", the key and "}" by StringConcatUtils.
 */
package us.zoom.proguard;

import java.util.Map;

class PlaceholderResolver implements KeyValueResolver {

    private String key;

    public PlaceholderResolver(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public String resolve(Map<String, String> context) {
        String resolved = context == null ? null : context.get(this.key);

        return resolved == null ? StringConcatUtils.concat(StringBuilderHelper.createStringBuilder("${"), this.key, "}") : resolved;
    }
}
