package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import app.journey.state2.QuaneVanSubject;

/**
 * Supplies QuaneVanSubject from its own module with no inputs. Both journey termination use
 * case factories take this type.
 */
public final class QuaneVanSubjectFactory implements c_2<QuaneVanSubject> {
  public final QuaneVanSubjectModule module;

  public QuaneVanSubjectFactory(QuaneVanSubjectModule module) {
    this.module = module;
  }

  public static QuaneVanSubjectFactory create(QuaneVanSubjectModule module) {
    return new QuaneVanSubjectFactory(module);
  }

  public static QuaneVanSubject provide(QuaneVanSubjectModule module) {
    return Preconditions2.checkProvidesReturn(module.provideQuaneVanSubject());
  }

  @Override
  public QuaneVanSubject get() {
    return provide(module);
  }
}
