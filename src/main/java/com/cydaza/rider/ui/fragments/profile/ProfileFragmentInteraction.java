/*
 * Callbacks a profile fragment invokes on its host for navigation, dialogs, error display and user
 * updates, and to ask whether the navigation drawer is closed.
 */
package com.cydaza.rider.ui.fragments.profile;

import java.util.ArrayList;

public interface ProfileFragmentInteraction {

  void openPhoneCodesActivity(final ArrayList<String> arrayCodes);

  void onUserUpdated();

  void showAlertDialog(String title, String message);

  void showNetWorkError(String error);

  void navigateBackOnSuccess();

  void showChangePasswordStep();

  boolean isNavDrawerClosed();
}
