/*
 * Wraps ZendeskModule.provideFeatureFlagManager() as an InstanceFactory of FeatureFlags2; get()
 * delegates to the static provideSettingsFetcher, which reads the module on every call.
 */
package app.di5;

import app.featureflags.FeatureFlags2;

import inject.InstanceFactory;
import di.Preconditions2;

public final class SettingsFetcherFactory implements InstanceFactory<FeatureFlags2> {
  public final ZendeskModule subcomponent;

  public SettingsFetcherFactory(ZendeskModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public FeatureFlags2 get() {
    return provideSettingsFetcher(subcomponent);
  }

  public static SettingsFetcherFactory create(ZendeskModule subcomponent) {
    return new SettingsFetcherFactory(subcomponent);
  }

  /**
   * The FeatureFlags2 from the module goes through Preconditions2.checkNotNull, with no caching at
   * this level.
   */
  public static FeatureFlags2 provideSettingsFetcher(ZendeskModule subcomponent) {
    return Preconditions2.checkNotNull(subcomponent.provideFeatureFlagManager());
  }
}
