/*
 * Hands out the Context returned by ApplicationModule2.provideAppContext(). Both get() and
 * provideContext pass it through Preconditions2.checkProvidesReturn and take no other inputs.
 */
package app.di12;

import android.content.Context;
import di.c_2;
import di.Preconditions2;

public final class ContextFactory implements c_2<Context> {
  public final ApplicationModule2 provider;

  public ContextFactory(ApplicationModule2 provider) {
    this.provider = provider;
  }

  @Override
  public Context get() {
    return provideContext(provider);
  }

  public static ContextFactory create(ApplicationModule2 provider) {
    return new ContextFactory(provider);
  }

  public static Context provideContext(ApplicationModule2 instance) {
    return Preconditions2.checkProvidesReturn(instance.provideAppContext());
  }
}
