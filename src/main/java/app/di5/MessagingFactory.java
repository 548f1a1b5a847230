/*
 * Wraps ZendeskModule.provideMessaging() as an InstanceFactory of Messaging; get() goes through
 * the static provideSettingsStore, which asks the module on every call.
 */
package app.di5;

import messaging.Messaging;

import inject.InstanceFactory;
import di.Preconditions2;

public final class MessagingFactory implements InstanceFactory<Messaging> {
  public final ZendeskModule subcomponent;

  public MessagingFactory(ZendeskModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Messaging get() {
    return provideSettingsStore(subcomponent);
  }

  public static MessagingFactory create(ZendeskModule subcomponent) {
    return new MessagingFactory(subcomponent);
  }

  /**
   * Despite its method name, this returns the module's Messaging, passed through
   * Preconditions2.checkNotNull.
   */
  public static Messaging provideSettingsStore(ZendeskModule subcomponent) {
    return Preconditions2.checkNotNull(subcomponent.provideMessaging());
  }
}
