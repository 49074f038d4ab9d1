package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringPatternUtils {
    /**
     * Matches exactly 11 digits starting with 1, for example "13812345678".
     */
    public static final String PHONE_PATTERN = "^[1][\\d]{10}$";

    /**
     * Decodes the basic named and the decimal numeric HTML entities in the given text.
     * Unknown named entities are kept as they are.
     */
    public static String decodeHtmlEntities(String text) {
        // Group 1 is "#" for numeric entities, group 2 is the name or decimal digits up to the
        // next semicolon.
        Pattern entityPattern = Pattern.compile("&(#?)([^;]+);");
        StringBuffer stringBuffer = new StringBuffer(text.length());
        Map<String, String> entities = null;

        Matcher matcher = entityPattern.matcher(text);

        while (matcher.find()) {
            String entity = matcher.group(2);
            String isNumerical = matcher.group(1);
            String value;

            if (isNumerical != null && isNumerical.length() > 0) {
                if (entity == null) {
                    continue;
                }

                // Decimal only: "&#65;" becomes "A"; a hex form like "&#x41;" or a value that does
                // not parse throws NumberFormatException, and values above 0xFFFF are truncated by
                // the char cast.
                value = Character.toString((char) Integer.parseInt(entity));
            } else {
                // The entity map is built lazily, only when a named entity occurs.
                if (entities == null) {
                    entities = getBasicEntities();
                }

                value = entities.get(entity);

                if (value == null) {
                    // just add the text back if it's not an entity
                    value = "&" + entity + ";";
                }
            }

            // quote the value so it's not altered by appendReplacement()
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(value));
        }

        matcher.appendTail(stringBuffer);

        return stringBuffer.toString();
    }

    static Map<String, String> getBasicEntities() {
        Map<String, String> entities = new HashMap<>(10);

        entities.put("lt", "<");
        entities.put("gt", ">");
        entities.put("amp", "&");
        entities.put("apos", "'");
        entities.put("quot", "\"");

        return entities;
    }

    /**
     * Checks if the given string matches the regex; an empty string never matches.
     */
    public static boolean matchesPattern(String regex, String text) {
        if (StringUtils.isEmptyOrNull(text)) {
            return false;
        }

        // The regex is compiled on each call, and the whole string must match, not just a part.
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(text);
        return match.matches();
    }
}
