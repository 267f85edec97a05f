package com.app.wrench.smartprojectBeta2.utils;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by family name, made from the system fonts and kept once made. The app ships no font
 * files, so the resources are not read.
 */
public class FontProvider {

    private static final String DEFAULT_FONT_NAME = "sans-serif";

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }

    /** A null name gives the default family. */
    public Typeface getTypeface(String typefaceName) {
        String name = typefaceName != null ? typefaceName : DEFAULT_FONT_NAME;
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.create(name, Typeface.NORMAL);
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
