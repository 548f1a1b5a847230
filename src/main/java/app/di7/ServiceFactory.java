package app.di7;

import app.bootstrap.BrazeBootstrap;
import di.c_2;
import di.e_2;

public abstract class ServiceFactory implements c_2<BrazeBootstrap> {
  /**
   * The BrazeBootstrap takes no dependencies; the module builds it alone.
   */
  public static BrazeBootstrap provideService(ApplicationBootstrapModule instance) {
    return e_2.e(instance.provideBrazeBootstrap());
  }
}
