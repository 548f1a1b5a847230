/*
 * Builds the FirstOpenBootstrap from an AnalyticsTracker and a Condition named debugCondition,
 * through the module method provideCleanUpAnalyticsBootstrap; ComponentFactory takes the result.
 */
package app.di7;

import analytics2.AnalyticsTracker;
import app.bootstrap.FirstOpenBootstrap;
import app.bundle.Condition;
import di.c_2;
import di.Preconditions2;

public abstract class ParserFactory implements c_2<FirstOpenBootstrap> {
  public static FirstOpenBootstrap provideParser(ApplicationBootstrapModule instance,
      AnalyticsTracker analyticsTracker, Condition debugCondition) {
    return Preconditions2.checkProvidesReturn(instance.provideCleanUpAnalyticsBootstrap(analyticsTracker, debugCondition));
  }
}
