/*
 * Returns the module's fallback storage for the given Context, passed through
 * Preconditions2.checkProvidesReturn and handed out as a PushTokenSender.
 */
package app.di.capture;

import android.content.Context;

import app.pushtoken.PushTokenSender;
import di.c_2;
import di.Preconditions2;

public abstract class ContextStoreProvider implements c_2<PushTokenSender> {
  public static PushTokenSender provideContextStore(StorageModule instance, Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideFallbackStorage(context));
  }
}
