/*
 * Yields a JourneyIdGenerator from a NordaVanModule alone, the same type AuthRepositoryFactory
 * takes as an input. get() and the static provide share one path, so each get() calls
 * provideIdGenerator again.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.JourneyIdGenerator;
import di.c_2;
import di.Preconditions2;

public final class AuthAccountFactory implements c_2<JourneyIdGenerator> {
  public final NordaVanModule module;

  public AuthAccountFactory(NordaVanModule module) {
    this.module = module;
  }

  @Override
  public JourneyIdGenerator get() {
    return provide(module);
  }

  public static AuthAccountFactory create(NordaVanModule module) {
    return new AuthAccountFactory(module);
  }

  public static JourneyIdGenerator provide(NordaVanModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideIdGenerator());
  }
}
