/*
 * Exposes the module's context() result as an InstanceFactory of Context; get() delegates to the
 * static provideContext, which reads the module on every call.
 */
package app.di5;

import android.content.Context;

import inject.InstanceFactory;
import di.Preconditions2;

public final class ContextFactory implements InstanceFactory<Context> {
  public final AccessibilityOptionItem module;

  public ContextFactory(AccessibilityOptionItem module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * The static form lets callers obtain the Context without building a factory instance; the value
   * is passed through Preconditions2.checkNotNull.
   */
  public static Context provideContext(AccessibilityOptionItem module) {
    return Preconditions2.checkNotNull(module.context());
  }

  public static ContextFactory create(AccessibilityOptionItem module) {
    return new ContextFactory(module);
  }
}
