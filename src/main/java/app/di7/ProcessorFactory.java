/*
 * Builds the LifecycleApplicationBootstrap by handing the whole List of AppForegroundListener to
 * provideLifecycleBootstrap; ComponentFactory takes the result as lifecycleApplicationBootstrap.
 */
package app.di7;

import app.bootstrap.LifecycleApplicationBootstrap;
import app.lifecycle.AppForegroundListener;
import di.c_2;
import di.Preconditions2;
import java.util.List;

public abstract class ProcessorFactory implements c_2<LifecycleApplicationBootstrap> {
  public static LifecycleApplicationBootstrap provideProcessor(ApplicationBootstrapModule instance,
      List<AppForegroundListener> appForegroundListeners) {
    return Preconditions2.checkProvidesReturn(instance.provideLifecycleBootstrap(appForegroundListeners));
  }
}
