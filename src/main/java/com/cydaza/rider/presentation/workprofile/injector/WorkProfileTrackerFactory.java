package com.cydaza.rider.presentation.workprofile.injector;

import presentation.workprofile.overview.VeldaBexFormatter;
import app.strings.StringProvider;

/**
 * Builds the VeldaBexFormatter from a StringProvider through
 * provideVeldaBexMapper. navigatorProvider holds that StringProvider, and the component
 * passes the result to the overview and reports frequency view models.
 */
public final class WorkProfileTrackerFactory implements di.c_2<VeldaBexFormatter> {
  public final WorkProfileModule2 module;

  public final dagger.internal.Provider<StringProvider> navigatorProvider;

  public WorkProfileTrackerFactory(WorkProfileModule2 module,
      dagger.internal.Provider<StringProvider> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static WorkProfileTrackerFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<StringProvider> navigatorProvider) {
    return new WorkProfileTrackerFactory(module, navigatorProvider);
  }

  public static VeldaBexFormatter provideWorkProfileTracker(WorkProfileModule2 instance,
      StringProvider navigator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideVeldaBexMapper(navigator));
  }

  /**
   * navigatorProvider is asked on every call.
   */
  @Override
  public VeldaBexFormatter get() {
    return provideWorkProfileTracker(module, navigatorProvider.get());
  }
}
