package com.fennevik.purchase.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language to a context. The language itself is kept by the activities in
 * "sofortpins_prefs.xml" under the key "de"; an empty value means the default language.
 */
public class LocaleHelper {

    /**
     * Reads the stored language and returns the context in it, for attachBaseContext.
     */
    public static Context onAttach(Context context) {
        String lang = context.getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE).getString("de", "");
        return setLocale(context, lang);
    }

    /**
     * Returns a context whose resources use lang; the same context when lang is empty.
     */
    public static Context setLocale(Context context, String lang) {
        if (lang.equals("")) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(lang));
        return context.createConfigurationContext(configuration);
    }
}
