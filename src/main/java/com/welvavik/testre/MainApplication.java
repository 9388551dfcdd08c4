/*
 * Registers the Material and FontAwesome icon fonts with Iconify once per process, before any
 * activity creates an IconDrawable from them.
 */
package com.welvavik.testre;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

/**
 * Registers the icon fonts that the adapters' IconDrawables draw from.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Iconify.with(new MaterialModule()).with(new FontAwesomeModule());
    }
}
