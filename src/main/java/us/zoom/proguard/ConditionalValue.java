package us.zoom.proguard;

import java.util.Map;

/**
 * Picks the true or false template depending on whether a key is present. A "!" prefix on the key
 * inverts the test.
 */
class ConditionalValue implements KeyValueResolver {
    private String key;
    private boolean negated = false;
    private TemplateFormatter trueValue;
    private TemplateFormatter falseValue;

    public ConditionalValue(String str, TemplateFormatter templateFormatter, TemplateFormatter templateFormatter2) {
        if (str.startsWith("!")) {
            this.negated = true;
            str = str.substring(1);
        }
        this.key = str;
        this.trueValue = templateFormatter;
        this.falseValue = templateFormatter2;
    }

    @Override // us.zoom.proguard.KeyValueResolver
    public String resolve(Map<String, String> map) {
        boolean z;
        // A key counts as true when it is present and not the string "false". A null map, a
        // missing key or "false" counts as false. For example, {"a":"0"} makes "a" true, and "!a"
        // false.
        String str = map == null ? null : map.get(this.key);
        if (str != null && !"false".equals(str)) {
            z = true;
        } else {
            z = false;
        }
        if (this.negated) {
            z = !z;
        }
        if (z) {
            return this.trueValue.format(map);
        }
        TemplateFormatter templateFormatter = this.falseValue;
        if (templateFormatter != null) {
            return templateFormatter.format(map);
        }
        // Resolves to an empty string when false and no false template was given.
        return "";
    }
}
