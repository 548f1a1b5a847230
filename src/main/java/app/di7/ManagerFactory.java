/*
 * Builds the HermesBootstrap from a HermesClientProvider through provideHermesBootstrap and checks
 * it through Preconditions2; ComponentFactory takes it as hermesBootstrap.
 */
package app.di7;

import app.bootstrap.HermesBootstrap;
import app.telnotix.HermesClientProvider;
import di.c_2;
import di.Preconditions2;

public abstract class ManagerFactory implements c_2<HermesBootstrap> {
  public static HermesBootstrap provideManager(ApplicationBootstrapModule instance,
      HermesClientProvider hermesClientProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideHermesBootstrap(hermesClientProvider));
  }
}
