/*
 * An Application subclass whose only member is a log tag.
 */
package com.lorranor.magicpaint.mi;

import android.app.Application;

public class MainApplication extends Application {
    public static final String LOG_TAG = "MainApplication";
}
