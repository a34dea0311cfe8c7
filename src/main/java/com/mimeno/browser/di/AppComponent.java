package com.mimeno.browser.di;

import com.mimeno.browser.BrowserApp;
import com.mimeno.browser.browser.BrowserHandler;
import com.mimeno.browser.browser.BrowserPresenter;
import com.mimeno.browser.browser.TabsController;
import com.mimeno.browser.browser.activity.BrowserActivity;
import com.mimeno.browser.browser.activity.ThemableBrowserActivity;
import com.mimeno.browser.browser.fragment.BookmarksFragment;
import com.mimeno.browser.browser.fragment.TabsFragment;
import com.mimeno.browser.dialog.LightningDialogBuilder;
import com.mimeno.browser.feature.BookmarkFeature;
import com.mimeno.browser.feature.DownloadFeature;
import com.mimeno.browser.feature.HistoryFeature;
import com.mimeno.browser.feature.SearchFeature;
import com.mimeno.browser.search.ProxyClient;
import com.mimeno.browser.search.ProxyFactory;
import com.mimeno.browser.reading.activity.ReadingActivity;
import com.mimeno.browser.request.RequestHandler;
import com.mimeno.browser.request.RequestInterceptor;
import com.mimeno.browser.settings.activity.ThemableSettingsActivity;
import com.mimeno.browser.settings.fragment.BookmarkSettingsFragment;
import com.mimeno.browser.settings.fragment.DebugSettingsFragment;
import com.mimeno.browser.settings.fragment.GeneralSettingsFragment;
import com.mimeno.browser.settings.fragment.LightningPreferenceFragment;
import com.mimeno.browser.settings.fragment.PrivacySettingsFragment;
import com.mimeno.browser.source.BrowserDataSource;
import com.mimeno.browser.view.BrowserView;
import com.mimeno.browser.view.ViewController;
import com.mimeno.browser.view.ViewPresenter;

/**
 * The application component, which injects dependencies
 * into the application's top level classes.
 */
public interface AppComponent {

    /**
     * Injects the members of the browser activity.
     *
     * @param activity the activity to inject into
     */
    void inject(BrowserActivity activity);

    /**
     * Injects the members of the bookmarks fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(BookmarksFragment fragment);

    /**
     * Injects the members of the bookmark settings fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(BookmarkSettingsFragment fragment);

    /**
     * Injects the members of the dialog builder.
     *
     * @param builder the dialog builder to inject into
     */
    void inject(LightningDialogBuilder builder);

    /**
     * Injects the members of the tabs fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(TabsFragment fragment);

    /**
     * Injects the members of the view controller.
     *
     * @param controller the controller to inject into
     */
    void inject(ViewController controller);

    /**
     * Injects the members of the themable browser activity.
     *
     * @param activity the activity to inject into
     */
    void inject(ThemableBrowserActivity activity);

    /**
     * Injects the members of the preference fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(LightningPreferenceFragment fragment);

    /**
     * Injects the members of the browser app.
     *
     * @param app the application to inject into
     */
    void inject(BrowserApp app);

    /**
     * Injects the members of the browser data source.
     *
     * @param source the data source to inject into
     */
    void inject(BrowserDataSource source);

    /**
     * Injects the members of the reading activity.
     *
     * @param activity the activity to inject into
     */
    void inject(ReadingActivity activity);

    /**
     * Injects the members of the browser view.
     *
     * @param view the view to inject into
     */
    void inject(BrowserView view);

    /**
     * Injects the members of the themable settings activity.
     *
     * @param activity the activity to inject into
     */
    void inject(ThemableSettingsActivity activity);

    /**
     * Injects the members of the request interceptor.
     *
     * @param requestInterceptor the interceptor to inject into
     */
    void inject(RequestInterceptor requestInterceptor);

    /**
     * Injects the members of the privacy settings fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(PrivacySettingsFragment fragment);

    /**
     * Injects the members of the download feature.
     *
     * @param feature the feature to inject into
     */
    void inject(DownloadFeature feature);

    /**
     * Injects the members of the search feature.
     *
     * @param feature the feature to inject into
     */
    void inject(SearchFeature feature);

    /**
     * Injects the members of the bookmark feature.
     *
     * @param feature the feature to inject into
     */
    void inject(BookmarkFeature feature);

    /**
     * Injects the members of the history feature.
     *
     * @param feature the feature to inject into
     */
    void inject(HistoryFeature feature);

    /**
     * Injects the members of the browser presenter.
     *
     * @param presenter the presenter to inject into
     */
    void inject(BrowserPresenter presenter);

    /**
     * Injects the members of the browser handler.
     *
     * @param handler the handler to inject into
     */
    void inject(BrowserHandler handler);

    /**
     * Injects the members of the debug settings fragment.
     *
     * @param fragment the fragment to inject into
     */
    void inject(DebugSettingsFragment fragment);

    /**
     * Injects the members of the proxy factory.
     *
     * @param factory the factory to inject into
     */
    void inject(ProxyFactory factory);

    /**
     * Injects the members of the view presenter.
     *
     * @param presenter the presenter to inject into
     */
    void inject(ViewPresenter presenter);

    /**
     * Injects the members of the request handler.
     *
     * @param handler the handler to inject into
     */
    void inject(RequestHandler handler);

    /**
     * Injects the members of the tabs controller.
     *
     * @param tabsController the controller to inject into
     */
    void inject(TabsController tabsController);

    /**
     * Injects the members of the general settings fragment.
     *
     * @param generalSettingsFragment the fragment to inject into
     */
    void inject(GeneralSettingsFragment generalSettingsFragment);

    /**
     * Injects the members of the proxy client.
     *
     * @param proxyClient the client to inject into
     */
    void inject(ProxyClient proxyClient);
}
