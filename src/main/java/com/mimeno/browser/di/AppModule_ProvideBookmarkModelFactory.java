/*
 * Exposes AppModule.provideBookmarkModel as a Dagger Factory; each get() builds a new
 * BookmarkRepository, so DaggerAppComponent wraps this factory in DoubleCheck to keep one per
 * component, and null fails fast.
 */
package com.mimeno.browser.di;

import com.mimeno.browser.database.bookmark.BookmarkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBookmarkModelFactory implements Factory<BookmarkModel> {
  private final AppModule module;

  public AppModule_ProvideBookmarkModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookmarkModel get() {
    return Preconditions.checkNotNull(
        module.provideBookmarkModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookmarkModel> create(AppModule module) {
    return new AppModule_ProvideBookmarkModelFactory(module);
  }
}
