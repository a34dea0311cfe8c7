/*
 * Exposes AppModule.provideHistoryModel as a Dagger Factory; each get() builds a new
 * HistoryRepository, which is why DaggerAppComponent caches it with DoubleCheck, and a null result
 * throws NullPointerException.
 */
package com.mimeno.browser.di;

import com.mimeno.browser.database.history.HistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHistoryModelFactory implements Factory<HistoryModel> {
  private final AppModule module;

  public AppModule_ProvideHistoryModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryModel get() {
    return Preconditions.checkNotNull(
        module.provideHistoryModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryModel> create(AppModule module) {
    return new AppModule_ProvideHistoryModelFactory(module);
  }
}
