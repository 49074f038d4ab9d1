/*
 * Maps the language of the locale from RegionUtils.getCurrentLocale() to one tag from a fixed set
 * of language-country tags. An empty or unlisted language falls back to "en-US".
 */
package us.zoom.proguard;

import java.util.Locale;

public class LocaleTagProvider {

    public static String getDocumentLocaleTag() {

        // Default tag, returned unchanged when the language is empty or matches no case below; for
        // example "sv" gives "en-US".
        String localTag = "en-US";

        Locale locale = RegionUtils.getCurrentLocale();
        String language = locale.getLanguage();

        if (!StringUtils.isEmpty(language)) {
            // Trimming and lowercasing lets values such as " ZH" or "Zh" still match the lowercase
            // case labels.
            language = language.trim().toLowerCase();
            switch (language) {
                case "zh":
                    // Chinese is split on the country alone. Only a country of "cn", in any case,
                    // gives zh-CN, and every other country, empty included, gives zh-TW; for
                    // example zh_HK yields "zh-TW".
                    String country = locale.getCountry().toLowerCase();
                    if ("cn".equals(country)) {
                        localTag = "zh-CN";
                    } else {
                        localTag = "zh-TW";
                    }
                    break;
                case "ja":
                    localTag = "jp-JP";
                    break;
                case "es":
                    localTag = "es-ES";
                    break;
                case "de":
                    localTag = "de-DE";
                    break;
                case "fr":
                    localTag = "fr-FR";
                    break;
                case "it":
                    localTag = "it-IT";
                    break;
                case "pt":
                    localTag = "pt-PT";
                    break;
                case "tr":
                    localTag = "tr-TR";
                    break;
                case "ru":
                    localTag = "ru-RU";
                    break;
                case "pl":
                    localTag = "pl-PL";
                    break;
                case "vi":
                    localTag = "vi-VN";
                    break;
                case "ko":
                    localTag = "ko-KO";
                    break;
                case "nl":
                    localTag = "nl-NL";
                    break;
            }
        }
        return localTag;
    }
}
