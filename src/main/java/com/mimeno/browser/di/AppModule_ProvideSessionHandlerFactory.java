/*
 * Exposes AppModule.provideSessionHandler as a Dagger Factory for RequestHandler; each get()
 * constructs a new handler, so DaggerAppComponent wraps it in DoubleCheck for one shared instance,
 * and null throws.
 */
package com.mimeno.browser.di;

import com.mimeno.browser.request.RequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionHandlerFactory implements Factory<RequestHandler> {
  private final AppModule module;

  public AppModule_ProvideSessionHandlerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestHandler get() {
    return Preconditions.checkNotNull(
        module.provideSessionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestHandler> create(AppModule module) {
    return new AppModule_ProvideSessionHandlerFactory(module);
  }
}
