/*
 * Wraps the AnalyticsTracker into the AnalyticsLifecycleBootstrap through
 * provideAnalyticsLifecycleBootstrap; ComponentFactory takes the result as one of its inputs.
 */
package app.di7;

import analytics2.AnalyticsTracker;
import app.bootstrap.AnalyticsLifecycleBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class ClientFactory implements c_2<AnalyticsLifecycleBootstrap> {
  public static AnalyticsLifecycleBootstrap provideClient(ApplicationBootstrapModule instance,
      AnalyticsTracker tracker) {
    return Preconditions2.checkProvidesReturn(instance.provideAnalyticsLifecycleBootstrap(tracker));
  }
}
