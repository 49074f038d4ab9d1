package us.zoom.libtools.model;

import java.util.Locale;

import us.zoom.core.interfaces.INameAbbrGenerator;

/**
 * The initials of a name: first letters of its first and last words ("Ada Lovelace" -> "AL"); a
 * single word or a name without spaces gives its first character.
 */
public class DefaultNameAbbrGenerator implements INameAbbrGenerator {
    @Override
    public String getNameAbbreviation(String name, Locale locale) {
        // Null, empty and whitespace-only names all give "".
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        // offsetByCodePoints keeps a surrogate pair whole, so a character outside the BMP is not
        // cut in half. words[0] is never empty because the name was trimmed first.
        String first = words[0].substring(0, words[0].offsetByCodePoints(0, 1));
        if (words.length == 1) {
            return first.toUpperCase(locale);
        }
        // Middle words are skipped: "Ada King Lovelace" gives "AL".
        String last = words[words.length - 1];
        return (first + last.substring(0, last.offsetByCodePoints(0, 1))).toUpperCase(locale);
    }
}
