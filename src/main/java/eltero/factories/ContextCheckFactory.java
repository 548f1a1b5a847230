/*
 * Exposes ButtonType.isEnabled for a context as an injectable Boolean. Each get() resolves the
 * context again and evaluates the check anew, so nothing is cached.
 */
package eltero.factories;

import android.content.Context;

import dagger.Factory;

import javax.inject.Provider;

/**
 * Provides the flag that {@link ButtonType} computes for a context.
 */
public final class ContextCheckFactory implements Factory<Boolean> {
  public final ButtonType buttonType;

  public final Provider<Context> contextProvider;

  public ContextCheckFactory(ButtonType buttonType, Provider<Context> contextProvider) {
    this.buttonType = buttonType;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return checkContext(buttonType, contextProvider.get());
  }

  public static ContextCheckFactory create(ButtonType buttonType,
      Provider<Context> contextProvider) {
    return new ContextCheckFactory(buttonType, contextProvider);
  }

  /**
   * Returns a primitive, which get() autoboxes. Callers receive a Boolean that is never null.
   */
  public static boolean checkContext(ButtonType buttonType, Context context) {
    return buttonType.isEnabled(context);
  }
}
