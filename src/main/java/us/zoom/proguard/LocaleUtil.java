/*
 * Persists a user-chosen app locale in private shared preferences and applies it to resources or
 * contexts. saveLocale writes a language_country ID, getSavedLocale parses it back into a Locale,
 * and createLocalizedResources, wrapContext and applySavedLocale each read it and change nothing
 * when no locale with a language is saved.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtil {
  
  public static final String PREF_LOCALE_ID = "app_locale_id";
  public static final String PREFS_NAME = "app_locale_config";

  /**
   * Sets the saved locale on the configuration object taken from the current resources, then
   * builds a separate Resources from the same assets and display metrics.
   */
  public static Resources createLocalizedResources(ContextWrapper cw) {
    Locale saveLocal = getSavedLocale(cw);
    if (saveLocal != null && !StringUtils.isEmptyOrNull(saveLocal.getLanguage())) {
    	Configuration config = cw.getResources().getConfiguration();
      config.locale = saveLocal;
      DisplayMetrics dm = cw.getResources().getDisplayMetrics();
      return new Resources(cw.getAssets(), dm, config);
    }
    return cw.getResources();
  }
  
  public static Locale getSavedLocale(Context context) {
    if (context == null) {
      return null;
    }
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    String localeId = prefs.getString(PREF_LOCALE_ID, null);
    if (StringUtils.isEmptyOrNull(localeId)) {
      return null;
    }
    
    // Splits on the first underscore only: "en_US" gives Locale("en", "US"), "fr" gives
    // Locale("fr", ""), and "zh_Hant_TW" keeps "Hant_TW" as the country.
    String[] lang = {localeId};
  	if (localeId.contains("_")) {
  		lang = localeId.split("_", 2);
    }

    Locale saveLocale = new Locale(lang[0],lang.length == 2 ? lang[1] : "");
    
    return saveLocale;
  }
  
  public static void saveLocale(Context cxt, Locale locale) {
    if (cxt == null || locale == null) {
      return;
    }
    SharedPreferences.Editor editor = cxt.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    String country = locale.getCountry();
    String language = locale.getLanguage();
    // Country is appended only when a language exists: English (US) is stored as "en_US", a
    // language-only locale as "en", and a locale with no language as an empty ID.
    String localeID = "";
    if (language.length() != 0) {
    	localeID = language;
      if (country.length() != 0) {
    	  localeID = localeID + "_" + country;
      }
    }
    editor.putString(PREF_LOCALE_ID, localeID);
    editor.commit();
  }

  public static Context wrapContext(Context context) {
    Locale saveLocal = getSavedLocale(context);
    if (saveLocal == null || StringUtils.isEmptyOrNull(saveLocal.getLanguage())) {
      return context;
    }

    Resources res = context.getResources();
    Configuration config = res.getConfiguration();
    config.locale = saveLocal;
    DisplayMetrics dm = res.getDisplayMetrics();
    // Before API 17 the shared resources are updated in place and the same context is returned;
    // later versions return a new context built from the modified configuration.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
       res.updateConfiguration(config, dm);
    } else {
       context = context.createConfigurationContext(config);
    }
    return context;
  }


  public static void applySavedLocale(ContextWrapper contextWrapper) {
    Locale saveLocal = getSavedLocale(contextWrapper);
    if (saveLocal == null || StringUtils.isEmptyOrNull(saveLocal.getLanguage())) {
      return;
    }

    Resources res = contextWrapper.getBaseContext().getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration config = res.getConfiguration();
    config.locale = saveLocal;
    res.updateConfiguration(config, dm);
  }
}
