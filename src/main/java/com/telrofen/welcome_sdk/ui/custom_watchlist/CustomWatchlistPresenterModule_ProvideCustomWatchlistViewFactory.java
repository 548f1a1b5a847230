/*
 * Supplies the CustomWatchlistContract.View by calling the module's provideCustomWatchlistView. An
 * instance keeps the module from construction and routes get() through the static
 * provideCustomWatchlistView, so both routes end in the same call; create builds the same object
 * as the constructor.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import di.c_2;
import di.Preconditions2;

public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements c_2 {
  private final CustomWatchlistPresenterModule module;

  public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(CustomWatchlistPresenterModule module) {
    // The module is stored as given and used only inside get(), so a null module fails with a
    // NullPointerException at that call rather than here.
    this.module = module;
  }

  @Override
  public CustomWatchlistContract.View get() {
    return provideCustomWatchlistView(module);
  }

  public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(CustomWatchlistPresenterModule module) {
    return new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(module);
  }

  public static CustomWatchlistContract.View provideCustomWatchlistView(CustomWatchlistPresenterModule instance) {
    // The module's result passes through Preconditions2.checkProvidesReturn before reaching callers; get() and static callers
    // share this one path.
    return Preconditions2.checkProvidesReturn(instance.provideCustomWatchlistView());
  }
}
