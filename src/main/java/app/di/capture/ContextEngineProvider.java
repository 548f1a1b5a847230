/*
 * Returns the module's storage for the given Context, passed through
 * Preconditions2.checkProvidesReturn and handed out as a PushTokenSender.
 */
package app.di.capture;

import android.content.Context;

import app.pushtoken.PushTokenSender;
import di.c_2;
import di.Preconditions2;

public abstract class ContextEngineProvider implements c_2<PushTokenSender> {
  public static PushTokenSender provideContextEngine(StorageModule instance, Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideStorage(context));
  }
}
