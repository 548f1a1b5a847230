/*
 * Obtains the RxErrorHandlerBootstrap for ComponentFactory from provideRxBootstrap, which needs no
 * input besides the module.
 */
package app.di7;

import app.bootstrap.RxErrorHandlerBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class SchedulerFactory implements c_2<RxErrorHandlerBootstrap> {
  public static RxErrorHandlerBootstrap provideScheduler(ApplicationBootstrapModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideRxBootstrap());
  }
}
