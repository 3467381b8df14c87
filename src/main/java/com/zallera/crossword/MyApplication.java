/*
 * Application subclass adding nothing to android.app.Application.
 */
package com.zallera.crossword;

import android.app.Application;

public class MyApplication extends Application {
}
