/*
 * Picks one of two templates by whether a key in a string map counts as true, and formats the
 * chosen template against the same map. A key prefixed with "!" inverts the test.
 */
package us.zoom.proguard;

import java.util.Map;

class ConditionalValue implements KeyValueResolver {
    private String key;
    private boolean negated = false;
    private TemplateFormatter trueValue;
    private TemplateFormatter falseValue;

    public ConditionalValue(String key, TemplateFormatter trueValue, TemplateFormatter falseValue) {
        // A leading "!" is stripped and recorded, so "!muted" looks up "muted" and the result is
        // inverted.
        if (key.startsWith("!")) {
            this.negated = true;
            key = key.substring(1);
        }
        this.key = key;
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }

    @Override // us.zoom.proguard.KeyValueResolver
    public String resolve(Map<String, String> map) {
        boolean isTrue;
        String value = map == null ? null : map.get(this.key);
        // Any present value other than the exact string "false" counts as true, while a null map
        // or an absent key counts as false. Example: for "!muted" with muted="false", the test
        // gives false, negation turns it true, and trueValue is formatted.
        if (value != null && !"false".equals(value)) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        if (this.negated) {
            isTrue = !isTrue;
        }
        if (isTrue) {
            return this.trueValue.format(map);
        }
        TemplateFormatter templateFormatter = this.falseValue;
        if (templateFormatter != null) {
            return templateFormatter.format(map);
        }
        // With no false template, the false branch yields an empty string.
        return "";
    }
}
