/*
 * Returns the module's memory storage, which needs no Context, passed through
 * Preconditions2.checkProvidesReturn as a PushTokenSender.
 */
package app.di.capture;

import app.pushtoken.PushTokenSender;
import di.c_2;
import di.Preconditions2;

public abstract class StoreProvider implements c_2<PushTokenSender> {
  public static PushTokenSender provideStore(StorageModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideMemoryStorage());
  }
}
