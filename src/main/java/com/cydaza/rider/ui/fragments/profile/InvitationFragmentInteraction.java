/*
 * Lets a fragment ask its host to show or hide a loading spinner.
 */
package com.cydaza.rider.ui.fragments.profile;

public interface InvitationFragmentInteraction {
  void showLoadingSpinner();
  void hideLoadingSpinner();
}
