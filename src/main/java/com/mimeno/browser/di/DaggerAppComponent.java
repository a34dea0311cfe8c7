/*
 * Builds the app's object graph from one AppModule and fills fields in the screens, features and
 * helpers declared by AppComponent. Builder.build creates the component, and its constructor runs
 * initialize once. initialize turns module methods and factory classes into Provider objects,
 * wraps shared ones in DoubleCheck so each is created once per component, and hands those
 * providers to MembersInjector objects. Each inject overload then just forwards its argument to
 * the matching injector. Providers and injectors all exist after construction, but objects behind
 * DoubleCheck are built lazily on the first get().
 */
package com.mimeno.browser.di;

import android.app.Application;
import android.content.Context;

import com.mimeno.browser.BrowserApp;
import com.mimeno.browser.BrowserBinder;
import com.mimeno.browser.adblock.AdBlockFilter_Factory;
import com.mimeno.browser.adblock.BrowserSettings;
import com.mimeno.browser.browser.BrowserHandler;
import com.mimeno.browser.browser.BrowserHandlerMembersInjector;
import com.mimeno.browser.browser.BrowserPresenter;
import com.mimeno.browser.browser.BrowserPresenterMembersInjector;
import com.mimeno.browser.browser.TabsController;
import com.mimeno.browser.browser.TabsControllerMembersInjector;
import com.mimeno.browser.browser.TabsControllerProvider;
import com.mimeno.browser.browser.activity.BrowserActivity;
import com.mimeno.browser.browser.activity.BrowserActivityComponent;
import com.mimeno.browser.browser.activity.ThemableBrowserActivity;
import com.mimeno.browser.browser.activity.ThemableBrowserActivityMembersInjector;
import com.mimeno.browser.browser.fragment.BookmarksFragment;
import com.mimeno.browser.browser.fragment.BookmarksFragmentMembersInjector;
import com.mimeno.browser.browser.fragment.TabsFragment;
import com.mimeno.browser.browser.fragment.TabsFragmentMembersInjector;
import com.mimeno.browser.cookie.CookieStore;
import com.mimeno.browser.cookie.CookieStoreProvider;
import com.mimeno.browser.database.bookmark.BookmarkModel;
import com.mimeno.browser.database.history.HistoryModel;
import com.mimeno.browser.database.store.DatabaseModel;
import com.mimeno.browser.dialog.DialogBuilderFactory;
import com.mimeno.browser.dialog.DialogBuilderProvider;
import com.mimeno.browser.dialog.LightningDialogBuilder;
import com.mimeno.browser.feature.BookmarkFeature;
import com.mimeno.browser.feature.BookmarkFeatureMembersInjector;
import com.mimeno.browser.feature.DownloadFeature;
import com.mimeno.browser.feature.DownloadFeatureMembersInjector;
import com.mimeno.browser.feature.HistoryFeature;
import com.mimeno.browser.feature.HistoryFeatureMembersInjector;
import com.mimeno.browser.feature.SearchFeature;
import com.mimeno.browser.feature.SearchFeatureMembersInjector;
import com.mimeno.browser.preference.PreferenceManager;
import com.mimeno.browser.preference.PreferenceStore_Factory;
import com.mimeno.browser.search.ProxyClient;
import com.mimeno.browser.proxy.ProxyClientMembersInjector;
import com.mimeno.browser.proxy.ProxyClientProvider;
import com.mimeno.browser.search.ProxyFactory;
import com.mimeno.browser.proxy.ProxyFactoryMembersInjector;
import com.mimeno.browser.reading.activity.ReadingActivity;
import com.mimeno.browser.reading.activity.ReadingActivityMembersInjector;
import com.mimeno.browser.request.RequestHandler;
import com.mimeno.browser.request.RequestHandlerMembersInjector;
import com.mimeno.browser.request.RequestInterceptor;
import com.mimeno.browser.request.RequestInterceptorMembersInjector;
import com.mimeno.browser.settings.activity.ThemableSettingsActivity;
import com.mimeno.browser.settings.activity.ThemableSettingsMembersInjector;
import com.mimeno.browser.settings.fragment.BookmarkSettingsFragment;
import com.mimeno.browser.settings.fragment.BookmarkSettingsMembersInjector;
import com.mimeno.browser.settings.fragment.DebugSettingsFragment;
import com.mimeno.browser.settings.fragment.DebugSettingsMembersInjector;
import com.mimeno.browser.settings.fragment.GeneralSettingsFragment;
import com.mimeno.browser.settings.fragment.GeneralSettingsMembersInjector;
import com.mimeno.browser.settings.fragment.LightningPreferenceFragment;
import com.mimeno.browser.settings.fragment.LightningPreferenceMembersInjector;
import com.mimeno.browser.settings.fragment.PrivacySettingsFragment;
import com.mimeno.browser.settings.fragment.PrivacySettingsMembersInjector;
import com.mimeno.browser.source.BrowserDataSource;
import com.mimeno.browser.source.BrowserDataSourceMembersInjector;
import com.mimeno.browser.source.BrowserDataSourceProvider;
import com.mimeno.browser.view.BrowserView;
import com.mimeno.browser.view.ViewController;
import com.mimeno.browser.view.ViewControllerMembersInjector;
import com.mimeno.browser.view.ViewMembersInjector;
import com.mimeno.browser.view.ViewPresenter;
import com.mimeno.browser.view.ViewPresenterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not cached, yet every get() yields the same application context because the module returns it.
   */
  private Provider<Context> applicationContext;

  /**
   * One PreferenceManager per component, passed to many of the injectors below.
   */
  private Provider<PreferenceManager> preferenceManager;

  private Provider<BookmarkModel> bookmarkModel;

  private Provider<DatabaseModel> database;

  private Provider<HistoryModel> historyModel;

  /**
   * Holds the RequestHandler returned by provideSessionHandler, one per component.
   */
  private Provider<RequestHandler> sessionHandler;

  /**
   * Injector for LightningDialogBuilder; also the source behind dialogBuilderProvider.
   */
  private MembersInjector<LightningDialogBuilder> dialogBuilderInjector;

  private Provider<LightningDialogBuilder> dialogBuilderProvider;

  /**
   * Not cached; the module always returns the same BrowserApp.
   */
  private Provider<Application> application;

  private MembersInjector<TabsController> tabsControllerInjector;

  private Provider<TabsController> tabsControllerProvider;

  /**
   * Injects ProxyClient instances; bookmarkProvider builds its objects through it.
   */
  private MembersInjector<ProxyClient> bookmarkInjector;

  private Provider<ProxyClient> bookmarkProvider;

  private Provider<net.i2p.android.b.a_2> i2pProxyProvider;

  /**
   * Injects BrowserDataSource instances, both for inject(BrowserDataSource) and for objects built
   * by proxyProvider.
   */
  private MembersInjector<BrowserDataSource> proxyInjector;

  private Provider<BrowserDataSource> proxyProvider;

  private MembersInjector<BrowserActivity> browserActivityInjector;

  /**
   * Supplies one CookieStore per component, built from the Application.
   */
  private Provider<CookieStore> historyProvider;

  private MembersInjector<BookmarksFragment> bookmarksFragmentInjector;

  private MembersInjector<BookmarkSettingsFragment> bookmarkSettingsInjector;

  private MembersInjector<TabsFragment> tabsFragmentInjector;

  private MembersInjector<ViewController> viewInjector;

  private MembersInjector<ThemableBrowserActivity> themableBrowserInjector;

  private MembersInjector<LightningPreferenceFragment> preferenceFragmentInjector;

  private MembersInjector<BrowserApp> appInjector;

  private MembersInjector<ReadingActivity> readingActivityInjector;

  /**
   * Supplies one BrowserSettings per component, created by AdBlockFilter_Factory.
   */
  private Provider<BrowserSettings> adBlockProvider;

  private MembersInjector<BrowserView> browserViewInjector;

  private MembersInjector<ThemableSettingsActivity> themableSettingsInjector;

  /**
   * Injects RequestInterceptor instances.
   */
  private MembersInjector<RequestInterceptor> privacyInjector;

  private MembersInjector<PrivacySettingsFragment> privacyFragmentInjector;

  private MembersInjector<DownloadFeature> downloadFeatureInjector;

  private MembersInjector<SearchFeature> searchFeatureInjector;

  private MembersInjector<BookmarkFeature> bookmarkFeatureInjector;

  private MembersInjector<HistoryFeature> historyFeatureInjector;

  private MembersInjector<BrowserPresenter> browserInjector;

  private MembersInjector<BrowserHandler> browserHandlerInjector;

  private MembersInjector<DebugSettingsFragment> debugSettingsInjector;

  /**
   * Injects ProxyFactory instances.
   */
  private MembersInjector<ProxyFactory> downloadInjector;

  private MembersInjector<ViewPresenter> viewPresenterInjector;

  private MembersInjector<RequestHandler> requestHandlerInjector;

  private MembersInjector<GeneralSettingsFragment> generalSettingsInjector;

  /**
   * Reached only from Builder.build, which has already checked that appModule is set, so
   * initialize can read builder.appModule freely.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call appModule(...) on the returned builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters throughout initialize: each create call receives a field's current value, so a
    // provider must be assigned before any injector or provider that takes it, otherwise null
    // would be passed in its place.
    this.applicationContext = AppModule_ProvideContextFactory.create(builder.appModule);

    // PreferenceStore_Factory reads the context provider assigned just above; DoubleCheck keeps a
    // single PreferenceManager for the whole component.
    this.preferenceManager =
        DoubleCheck.provider(PreferenceStore_Factory.create(applicationContext));

    // The module builds a new BookmarkRepository per call, so DoubleCheck is what makes every
    // consumer share one bookmark model.
    this.bookmarkModel =
        DoubleCheck.provider(AppModule_ProvideBookmarkModelFactory.create(builder.appModule));

    this.database = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));

    this.historyModel =
        DoubleCheck.provider(AppModule_ProvideHistoryModelFactory.create(builder.appModule));

    this.sessionHandler =
        DoubleCheck.provider(AppModule_ProvideSessionHandlerFactory.create(builder.appModule));

    // Draws on five shared providers; since they are DoubleCheck-wrapped, a dialog builder sees
    // the same models and preferences as every other injected class.
    this.dialogBuilderInjector =
        DialogBuilderFactory.create(
            bookmarkModel, historyModel, database, preferenceManager, sessionHandler);

    // Not wrapped in DoubleCheck, unlike the models above.
    this.dialogBuilderProvider = DialogBuilderProvider.create(dialogBuilderInjector);

    // Assigned only now because the tabs controller injector is the first consumer of the
    // Application provider.
    this.application = AppModule_ProvideApplicationFactory.create(builder.appModule);

    this.tabsControllerInjector =
        TabsControllerMembersInjector.create(preferenceManager, application);

    // A provider built over its own injector, with no DoubleCheck around it.
    this.tabsControllerProvider = TabsControllerProvider.create(tabsControllerInjector);

    this.bookmarkInjector = ProxyClientMembersInjector.create(preferenceManager);

    this.bookmarkProvider = ProxyClientProvider.create(bookmarkInjector);

    // Cached so the a_2 instance is built once, from the application context; it must exist before
    // proxyInjector is created.
    this.i2pProxyProvider =
        DoubleCheck.provider(AppModule_ProvideI2pProxyFactory.create(builder.appModule));

    this.proxyInjector =
        BrowserDataSourceMembersInjector.create(preferenceManager, i2pProxyProvider);

    // The same cached BrowserDataSource feeds the browser activity, view controller and browser
    // view injectors, so all three share one instance.
    this.proxyProvider =
        DoubleCheck.provider(BrowserDataSourceProvider.create(proxyInjector));

    // Receives the dialog builder, tabs controller and ProxyClient providers rather than
    // instances, so objects come from those providers when injection runs.
    this.browserActivityInjector =
        BrowserActivityComponent.create(
            preferenceManager,
            bookmarkModel,
            database,
            dialogBuilderProvider,
            tabsControllerProvider,
            bookmarkProvider,
            proxyProvider);

    // One CookieStore, shared by the bookmarks fragment, bookmark feature and view presenter
    // injectors.
    this.historyProvider =
        DoubleCheck.provider(CookieStoreProvider.create(application));

    this.bookmarksFragmentInjector =
        BookmarksFragmentMembersInjector.create(
            bookmarkModel, dialogBuilderProvider, preferenceManager, historyProvider);

    // The only settings injector here that takes the Application provider.
    this.bookmarkSettingsInjector = BookmarkSettingsMembersInjector.create(bookmarkModel, application);

    this.tabsFragmentInjector = TabsFragmentMembersInjector.create(preferenceManager);

    this.viewInjector =
        ViewControllerMembersInjector.create(
            preferenceManager, dialogBuilderProvider, proxyProvider);

    this.themableBrowserInjector = ThemableBrowserActivityMembersInjector.create(preferenceManager);

    this.preferenceFragmentInjector = LightningPreferenceMembersInjector.create(preferenceManager);

    // BrowserBinder produces the injector for BrowserApp, fed with preferences and the bookmark
    // model.
    this.appInjector =
        BrowserBinder.create(
            preferenceManager, bookmarkModel);

    this.readingActivityInjector = ReadingActivityMembersInjector.create(preferenceManager);

    // Must follow both application and preferenceManager, its two inputs; DoubleCheck keeps one
    // BrowserSettings.
    this.adBlockProvider =
        DoubleCheck.provider(AdBlockFilter_Factory.create(application, preferenceManager));

    // Combines the shared BrowserDataSource with the shared BrowserSettings for every BrowserView.
    this.browserViewInjector =
        ViewMembersInjector.create(
            proxyProvider, adBlockProvider);

    this.themableSettingsInjector = ThemableSettingsMembersInjector.create(preferenceManager);

    // Gets the same cached RequestHandler as every other consumer of sessionHandler, plus
    // preferences and the history model.
    this.privacyInjector =
        RequestInterceptorMembersInjector.create(
            preferenceManager,
            sessionHandler,
            historyModel);

    this.privacyFragmentInjector =
        PrivacySettingsMembersInjector.create(
            preferenceManager,
            database);

    // Takes the ProxyClient provider, so bookmarkProvider has to be built before this line.
    this.downloadFeatureInjector = DownloadFeatureMembersInjector.create(application, bookmarkProvider);

    this.searchFeatureInjector = SearchFeatureMembersInjector.create(application, database);

    this.bookmarkFeatureInjector = BookmarkFeatureMembersInjector.create(application, bookmarkModel, historyProvider);

    // History feature combines the application, preferences and the cached history model.
    this.historyFeatureInjector = HistoryFeatureMembersInjector.create(application, preferenceManager, historyModel);

    this.browserInjector = BrowserPresenterMembersInjector.create(application, preferenceManager);

    this.browserHandlerInjector = BrowserHandlerMembersInjector.create(preferenceManager, application);

    this.debugSettingsInjector = DebugSettingsMembersInjector.create(preferenceManager);

    // ProxyFactory gets the bookmark model, preferences, database and application providers.
    this.downloadInjector =
        ProxyFactoryMembersInjector.create(
            bookmarkModel,
            preferenceManager,
            database,
            application);

    this.viewPresenterInjector = ViewPresenterMembersInjector.create(historyProvider);

    // initialize never applies this injector to the RequestHandler held in sessionHandler.
    this.requestHandlerInjector = RequestHandlerMembersInjector.create(historyModel);

    // Last assignment; it relies on bookmarkProvider set earlier.
    this.generalSettingsInjector = GeneralSettingsMembersInjector.create(preferenceManager, bookmarkProvider);
  }

  /**
   * Each inject overload forwards to an injector from initialize; fields are filled from the
   * providers at call time, so injecting the same object twice sets them again, with the same
   * DoubleCheck instances.
   */
  @Override
  public void inject(BrowserActivity activity) {
    browserActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookmarksFragment fragment) {
    bookmarksFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BookmarkSettingsFragment fragment) {
    bookmarkSettingsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LightningDialogBuilder builder) {
    dialogBuilderInjector.injectMembers(builder);
  }

  @Override
  public void inject(TabsFragment fragment) {
    tabsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ViewController controller) {
    viewInjector.injectMembers(controller);
  }

  @Override
  public void inject(ThemableBrowserActivity activity) {
    themableBrowserInjector.injectMembers(activity);
  }

  @Override
  public void inject(LightningPreferenceFragment fragment) {
    preferenceFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BrowserApp app) {
    // BrowserApp gets its fields through the BrowserBinder injector.
    appInjector.injectMembers(app);
  }

  @Override
  public void inject(BrowserDataSource source) {
    // Uses the same injector as proxyProvider, so a BrowserDataSource passed here receives the
    // same preferences and cached a_2 instance.
    proxyInjector.injectMembers(source);
  }

  @Override
  public void inject(ReadingActivity activity) {
    readingActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrowserView view) {
    browserViewInjector.injectMembers(view);
  }

  @Override
  public void inject(ThemableSettingsActivity activity) {
    themableSettingsInjector.injectMembers(activity);
  }

  @Override
  public void inject(RequestInterceptor requestInterceptor) {
    // Routed through privacyInjector, the RequestInterceptor injector.
    privacyInjector.injectMembers(requestInterceptor);
  }

  @Override
  public void inject(PrivacySettingsFragment fragment) {
    privacyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DownloadFeature feature) {
    downloadFeatureInjector.injectMembers(feature);
  }

  @Override
  public void inject(SearchFeature feature) {
    searchFeatureInjector.injectMembers(feature);
  }

  @Override
  public void inject(BookmarkFeature feature) {
    bookmarkFeatureInjector.injectMembers(feature);
  }

  @Override
  public void inject(HistoryFeature feature) {
    historyFeatureInjector.injectMembers(feature);
  }

  @Override
  public void inject(BrowserPresenter presenter) {
    browserInjector.injectMembers(presenter);
  }

  @Override
  public void inject(BrowserHandler handler) {
    browserHandlerInjector.injectMembers(handler);
  }

  @Override
  public void inject(DebugSettingsFragment fragment) {
    debugSettingsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProxyFactory factory) {
    // Routed through downloadInjector, the ProxyFactory injector.
    downloadInjector.injectMembers(factory);
  }

  @Override
  public void inject(ViewPresenter presenter) {
    viewPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RequestHandler handler) {
    requestHandlerInjector.injectMembers(handler);
  }

  @Override
  public void inject(TabsController tabsController) {
    tabsControllerInjector.injectMembers(tabsController);
  }

  @Override
  public void inject(GeneralSettingsFragment generalSettingsFragment) {
    generalSettingsInjector.injectMembers(generalSettingsFragment);
  }

  @Override
  public void inject(ProxyClient proxyClient) {
    // Routed through bookmarkInjector, the ProxyClient injector.
    bookmarkInjector.injectMembers(proxyClient);
  }

  /**
   * Takes exactly one required module; its only constructor is private, so instances come from
   * DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Each call makes a new component with its own DoubleCheck caches, so building twice yields
     * two separate sets of shared objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        // Missing module fails here with IllegalStateException naming AppModule's class.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException right away; a later call replaces an earlier
      // module, and returning this allows chaining.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
