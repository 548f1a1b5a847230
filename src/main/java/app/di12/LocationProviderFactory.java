/*
 * A static helper that obtains a StringProvider from
 * ApplicationModule2.provideAdvertisingIdProvider(context) and returns it through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import android.content.Context;
import app.strings.StringProvider;
import di.c_2;
import di.Preconditions2;

public abstract class LocationProviderFactory implements c_2<StringProvider> {
  public static StringProvider provideLocationProvider(ApplicationModule2 instance,
      Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideAdvertisingIdProvider(context));
  }
}
