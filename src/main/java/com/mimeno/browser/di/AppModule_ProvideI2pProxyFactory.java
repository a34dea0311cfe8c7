/*
 * Exposes AppModule.provideI2pProxy as a Dagger Factory; each get() builds a new
 * net.i2p.android.b.a_2, and the component caches it with DoubleCheck; null throws here.
 */
package com.mimeno.browser.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideI2pProxyFactory implements Factory<net.i2p.android.b.a_2> {
  private final AppModule module;

  public AppModule_ProvideI2pProxyFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public net.i2p.android.b.a_2 get() {
    return Preconditions.checkNotNull(
        module.provideI2pProxy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<net.i2p.android.b.a_2> create(AppModule module) {
    return new AppModule_ProvideI2pProxyFactory(module);
  }
}
