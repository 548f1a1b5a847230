/*
 * Builds the OkHttpBootstrap from a TrustConfigProvider through the module method
 * provideCoilBootstrap; ComponentFactory takes the result.
 */
package app.di7;

import app.bootstrap.OkHttpBootstrap;
import app.environment.TrustConfigProvider;
import di.c_2;
import di.Preconditions2;

public abstract class FetcherFactory implements c_2<OkHttpBootstrap> {
  public static OkHttpBootstrap provideFetcher(ApplicationBootstrapModule instance,
      TrustConfigProvider trustConfigProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideCoilBootstrap(trustConfigProvider));
  }
}
