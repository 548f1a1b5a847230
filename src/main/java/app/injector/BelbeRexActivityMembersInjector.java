/*
 * Static helper of a Dagger MembersInjector type that assigns a JourneyListPresenter directly to a
 * BelbeRexActivity's presenter field.
 */
package app.injector;

import com.cydaza.rider.presentation.belberex.BelbeRexActivity;

import dagger.MembersInjector;

public abstract class BelbeRexActivityMembersInjector implements MembersInjector<BelbeRexActivity> {

  public static void injectPresenter(BelbeRexActivity instance, JourneyListPresenter presenter) {
    instance.presenter = presenter;
  }
}
