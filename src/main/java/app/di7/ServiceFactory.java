/*
 * Obtains the BrazeBootstrap that ComponentFactory takes from provideBrazeBootstrap, a method with
 * no inputs.
 */
package app.di7;

import app.bootstrap.BrazeBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class ServiceFactory implements c_2<BrazeBootstrap> {
  public static BrazeBootstrap provideService(ApplicationBootstrapModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideBrazeBootstrap());
  }
}
