package com.mimeno.browser;

import android.app.Application;

/**
 * The application class the browser part hangs from: BaseApplication (and so the app's
 * MimenoApplication) extends it, and the browser's dependency graph (di/AppComponent) takes it
 * as the application to inject.
 */
public class BrowserApp extends Application {
}
