package app.di.capture;

import android.content.Context;

import app.pushtoken.PushTokenSender;
import di.c_2;
import di.e_2;

/**
 * Builds the sender from the module's context-bound storage.
 */
public abstract class ContextEngineProvider implements c_2<PushTokenSender> {
  public static PushTokenSender provideContextEngine(StorageModule instance, Context context) {
    return e_2.e(instance.provideStorage(context));
  }
}
