package us.zoom.core.interfaces;

import java.util.Locale;

/**
 * Makes the short letters shown in a name avatar from a name.
 */
public interface INameAbbrGenerator {
    /**
     * The locale is passed because letter choice and case rules differ by language.
     */
    String getNameAbbreviation(String name, Locale locale);
}
