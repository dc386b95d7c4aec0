/*
 * Application subclass that exposes itself through a static instance and builds one normal and one
 * bold sans-serif typeface at startup for other code to reuse.
 */
package com.galnevel;

import android.app.Application;
import android.graphics.Typeface;

public class ApplicationManager extends Application {
    private static ApplicationManager mInstance;
    private Typeface typeface, boldTypeface;

    public static ApplicationManager getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only here, so getInstance returns null until the application's onCreate has
        // run.
        mInstance = this;
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }
}
