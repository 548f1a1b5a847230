/*
 * Builds the DeprecationBootstrap from the AuthEventStream through
 * provideObserveDeprecationStreamBootstrap; ComponentFactory takes it as its deprecationBootstrap
 * argument.
 */
package app.di7;

import app.bootstrap.DeprecationBootstrap;
import auth.events.AuthEventStream;
import di.c_2;
import di.Preconditions2;

public abstract class EncoderFactory implements c_2<DeprecationBootstrap> {
  public static DeprecationBootstrap provideEncoder(ApplicationBootstrapModule instance,
      AuthEventStream authEventStream) {
    return Preconditions2.checkProvidesReturn(instance.provideObserveDeprecationStreamBootstrap(authEventStream));
  }
}
