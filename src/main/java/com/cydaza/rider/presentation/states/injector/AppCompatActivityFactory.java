/*
 * Supplies an AppCompatActivity by passing a JourneyBaseActivity to
 * JourneyBaseModule.provideAppCompatActivity. The static create only wraps the constructor, while
 * get() resolves the activity and calls the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import androidx.appcompat.app.AppCompatActivity;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AppCompatActivityFactory implements c_2<AppCompatActivity> {
  public final JourneyBaseModule module;

  public final Provider<JourneyBaseActivity> dependencyProvider;

  public AppCompatActivityFactory(JourneyBaseModule module,
      Provider<JourneyBaseActivity> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static AppCompatActivityFactory create(JourneyBaseModule module,
      Provider<JourneyBaseActivity> dependencyProvider) {
    return new AppCompatActivityFactory(module, dependencyProvider);
  }

  /**
   * Callers that already hold the activity can call this directly and skip the provider. The
   * module method decides which object is returned.
   */
  public static AppCompatActivity provide(JourneyBaseModule module,
      JourneyBaseActivity dependency) {
    return Preconditions2.checkProvidesReturn(module.provideAppCompatActivity(dependency));
  }

  @Override
  public AppCompatActivity get() {
    return provide(module, dependencyProvider.get());
  }
}
