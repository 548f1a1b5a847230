/*
 * Exposes the module's cache() result as an InstanceFactory, letting a component request a
 * ZendeskComponentConfig through get(), which delegates to the static provideCache.
 */
package app.di5;

import inject.InstanceFactory;
import di.Preconditions2;

public final class CacheFactory implements InstanceFactory<ZendeskComponentConfig> {
  public final AccessibilityOptionItem module;

  public CacheFactory(AccessibilityOptionItem module) {
    this.module = module;
  }

  @Override
  public ZendeskComponentConfig get() {
    return provideCache(module);
  }

  /**
   * Calls module.cache() anew on every invocation and passes the result through
   * Preconditions2.checkNotNull before returning it.
   */
  public static ZendeskComponentConfig provideCache(AccessibilityOptionItem module) {
    return Preconditions2.checkNotNull(module.cache());
  }

  public static CacheFactory create(AccessibilityOptionItem module) {
    return new CacheFactory(module);
  }
}
