/*
 * Exposes the module's identity() result, an AppVisibilityObserver, as an InstanceFactory; get()
 * delegates to the static provideIdentity, which reads the module each time.
 */
package app.di5;

import app.visibility.AppVisibilityObserver;

import inject.InstanceFactory;
import di.Preconditions2;

public final class IdentityFactory implements InstanceFactory<AppVisibilityObserver> {
  public final AccessibilityOptionItem module;

  public IdentityFactory(AccessibilityOptionItem module) {
    this.module = module;
  }

  @Override
  public AppVisibilityObserver get() {
    return provideIdentity(module);
  }

  public static IdentityFactory create(AccessibilityOptionItem module) {
    return new IdentityFactory(module);
  }

  /**
   * Calls module.identity() and passes the result through Preconditions2.checkNotNull.
   */
  public static AppVisibilityObserver provideIdentity(AccessibilityOptionItem module) {
    return Preconditions2.checkNotNull(module.identity());
  }
}
