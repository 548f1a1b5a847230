/*
 * Static helper that asks JourneyBaseModule for the FragmentManager of a JourneyBaseActivity and
 * rejects a null result with NullPointerException.
 */
package com.cydaza.rider.presentation.states.injector;

import androidx.fragment.app.FragmentManager;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;

import dagger.internal.Preconditions;

public final class FragmentManagerFactory {
  public static FragmentManager provide(JourneyBaseModule module, JourneyBaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentManager(activity));
  }
}
