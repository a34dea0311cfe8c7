/*
 * Exposes AppModule.provideDatabase as a Dagger Factory; each get() builds a new DatabaseImpl, so
 * the component wraps it in DoubleCheck for one database per component; null throws here.
 */
package com.mimeno.browser.di;

import com.mimeno.browser.database.store.DatabaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<DatabaseModel> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseModel get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseModel> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }
}
