/*
 * Parses a template once, in the constructor, into an ordered list of literal strings and
 * resolvers; format walks that list, appending each literal as is and each resolver's result for
 * the given map. A conditional placeholder keeps its branches as nested TemplateFormatter
 * instances, so a branch may hold placeholders of its own.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills a text template from named values: "${key}" takes the value of key, "${key?yes:no}" takes
 * the template yes when key is set (see ConditionalValue) and no otherwise, e.g. "Today ${time}".
 */
public class TemplateFormatter {
    private final List<Object> parts = new ArrayList<>();

    public TemplateFormatter(String template) {
        int i = 0;
        // A null template is treated as empty, leaving no parts, so format returns "".
        int n = template == null ? 0 : template.length();
        StringBuilder text = new StringBuilder();
        while (i < n) {
            int start = template.indexOf("${", i);
            // closingBrace skips nested braces, so in "${a?${b}:c}" the end is the last brace
            // rather than the one after b. An unclosed "${" gives -1, and the rest of the template
            // is kept as plain text.
            int end = start < 0 ? -1 : closingBrace(template, start + 2);
            if (end < 0) {
                text.append(template, i, n);
                break;
            }
            text.append(template, i, start);
            // Empty literal runs, such as the gap between two adjacent placeholders, are not
            // stored.
            if (text.length() > 0) {
                parts.add(text.toString());
                text.setLength(0);
            }
            parts.add(resolverOf(template.substring(start + 2, end)));
            i = end + 1;
        }
        if (text.length() > 0) {
            parts.add(text.toString());
        }
    }

    private static int closingBrace(String s, int from) {
        int depth = 0;
        for (int i = from; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                if (depth == 0) {
                    return i;
                }
                depth--;
            }
        }
        return -1;
    }

    private static KeyValueResolver resolverOf(String expr) {
        int q = expr.indexOf('?');
        if (q < 0) {
            return new PlaceholderResolver(expr.trim());
        }
        String rest = expr.substring(q + 1);
        int depth = 0;
        int colon = -1;
        // Only a colon outside nested braces splits the branches: for "a?x${b:c}:y", yes is
        // "x${b:c}" and no is "y".
        for (int i = 0; i < rest.length() && colon < 0; i++) {
            char c = rest.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ':' && depth == 0) {
                colon = i;
            }
        }
        String yes = colon < 0 ? rest : rest.substring(0, colon);
        // With no top-level colon, the no branch is passed as null.
        return new ConditionalValue(expr.substring(0, q).trim(), new TemplateFormatter(yes),
                colon < 0 ? null : new TemplateFormatter(rest.substring(colon + 1)));
    }

    public String format(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part instanceof KeyValueResolver ? ((KeyValueResolver) part).resolve(values) : (String) part);
        }
        return sb.toString();
    }
}
