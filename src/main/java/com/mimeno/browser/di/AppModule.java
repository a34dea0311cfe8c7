/*
 * Supplies the graph's root objects from one BrowserApp: the application itself, its application
 * context, and newly built bookmark, history, database and request-handler objects plus a
 * net.i2p.android.b.a_2 instance. Each provide method builds a fresh object on every call. Caching
 * happens only where DaggerAppComponent wraps the matching factory in DoubleCheck.
 */
package com.mimeno.browser.di;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.mimeno.browser.BrowserApp;
import com.mimeno.browser.database.bookmark.BookmarkModel;
import com.mimeno.browser.database.bookmark.BookmarkRepository;
import com.mimeno.browser.database.history.HistoryModel;
import com.mimeno.browser.database.history.HistoryRepository;
import com.mimeno.browser.database.store.DatabaseImpl;
import com.mimeno.browser.database.store.DatabaseModel;
import com.mimeno.browser.request.RequestHandler;

/**
 * Provides the application, its context and the shared models to the dependency graph.
 */
public class AppModule {

    /**
     * Every provider below reads from this one application, so a module serves exactly one app
     * instance.
     */
    private final BrowserApp application;

    public AppModule(BrowserApp application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public Context provideContext() {
        // Hands out the process-wide application context rather than the BrowserApp object.
        return application.getApplicationContext();
    }

    @NonNull
    public BookmarkModel provideBookmarkModel() {
        return new BookmarkRepository(application);
    }

    @NonNull
    public HistoryModel provideHistoryModel() {
        return new HistoryRepository(application);
    }

    @NonNull
    public DatabaseModel provideDatabase() {
        return new DatabaseImpl(application);
    }

    @NonNull
    public RequestHandler provideSessionHandler() {
        return new RequestHandler();
    }

    @NonNull
    public net.i2p.android.b.a_2 provideI2pProxy() {
        // Built from the application context, unlike the repositories above, which receive the
        // BrowserApp itself.
        return new net.i2p.android.b.a_2(application.getApplicationContext());
    }
}
