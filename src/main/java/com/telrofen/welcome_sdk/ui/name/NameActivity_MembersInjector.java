/*
 * Injects a NamePresenter into a NameActivity. create wraps a presenter provider in an injector.
 * The untyped injectMembers casts its argument and hands it to the typed overload, which gets a
 * presenter from the provider and passes it to the static injectPresenter to set the activity's
 * presenter field. Both counters are static, so every injector instance shares them, and each
 * update keeps them in 0 to 127 through % 128.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameActivity_MembersInjector implements MembersInjector {
  // Counters driving the parity checks in the methods below.
  private static int opaqueCounter = 1;
  private static int opaqueState;
  /**
   * The provider is asked for a presenter on every typed injectMembers call, not when the injector
   * is built.
   */
  private final Provider<NamePresenter> presenterProvider;

  public NameActivity_MembersInjector(Provider<NamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameActivity> create(Provider<NamePresenter> presenterProvider) {
    NameActivity_MembersInjector injector = new NameActivity_MembersInjector(presenterProvider);
    opaqueState = (opaqueCounter + 31) % 128;
    return injector;
  }

  @Override
  public void injectMembers(Object instance) {
    opaqueState = (opaqueCounter + 9) % 128;
    // The cast throws ClassCastException if the object is not a NameActivity.
    injectMembers((NameActivity) instance);
    opaqueState = (opaqueCounter + 69) % 128;
  }

  public void injectMembers(NameActivity instance) {
    int step = opaqueState + 3;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      injectPresenter(instance, presenterProvider.get());
      throw null;
    }
    injectPresenter(instance, presenterProvider.get());
    opaqueState = (opaqueCounter + 37) % 128;
  }

  /**
   * This method is static and writes the field directly, so the presenter field must be visible
   * within this package.
   */
  public static void injectPresenter(NameActivity instance, NamePresenter presenter) {
    int step = opaqueCounter;
    int next = step + 69;
    opaqueState = next % 128;
    if (next % 2 != 0) {
      instance.presenter = presenter;
      int unreachable = 88 / 0;
    } else {
      instance.presenter = presenter;
    }
    step += 45;
    opaqueState = step % 128;
  }
}
