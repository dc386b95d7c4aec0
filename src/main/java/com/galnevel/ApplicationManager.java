package com.galnevel;

import android.app.Application;
import android.graphics.Typeface;

/**
 * The application class named in the manifest. Its instance is the context behind Volley's
 * request queue, and it holds the two typefaces the lists use, created once.
 */
public class ApplicationManager extends Application {
    private static ApplicationManager mInstance;
    private Typeface typeface, boldTypeface;

    public static ApplicationManager getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        return typeface;
    }

    public Typeface getBoldTypeface() {
        if (boldTypeface == null) {
            boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        return boldTypeface;
    }
}
