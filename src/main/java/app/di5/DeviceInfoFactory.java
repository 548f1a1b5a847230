/*
 * Wraps ZendeskModule.provideSettings() as an InstanceFactory of MessagingSettings; get()
 * delegates to the static provideDeviceInfo, which asks the subcomponent module on every call.
 */
package app.di5;

import messagingconfig.MessagingSettings;

import inject.InstanceFactory;
import di.Preconditions2;

public final class DeviceInfoFactory implements InstanceFactory<MessagingSettings> {
  public final ZendeskModule subcomponent;

  public DeviceInfoFactory(ZendeskModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public MessagingSettings get() {
    return provideDeviceInfo(subcomponent);
  }

  public static DeviceInfoFactory create(ZendeskModule subcomponent) {
    return new DeviceInfoFactory(subcomponent);
  }

  /**
   * The result of provideSettings() goes through Preconditions2.checkNotNull before it is
   * returned.
   */
  public static MessagingSettings provideDeviceInfo(ZendeskModule subcomponent) {
    return Preconditions2.checkNotNull(subcomponent.provideSettings());
  }
}
