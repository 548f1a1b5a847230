/*
 * Assigns the component's MyAccountStateView to the activity's presenter field. The interface
 * method injectMembers throws UnsupportedOperationException instead of injecting.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm;

import dagger.MembersInjector;

public final class ConfirmActivityMembersInjector implements MembersInjector<ConfirmFavoritePickupPointActivity> {
  // The component injects through the static overload below.
  @Override
  public void injectMembers(ConfirmFavoritePickupPointActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectMembers(ConfirmFavoritePickupPointActivity instance,
      MyAccountStateView presenter) {
    instance.presenter = presenter;
  }
}
