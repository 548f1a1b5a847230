/*
 * Obtains the AdjustBootstrap, ComponentFactory's first bootstrap argument, from
 * provideAdjustBootstrap, which takes no inputs.
 */
package app.di7;

import app.bootstrap.AdjustBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class ConfigFactory implements c_2<AdjustBootstrap> {
  public static AdjustBootstrap provideConfig(ApplicationBootstrapModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideAdjustBootstrap());
  }
}
