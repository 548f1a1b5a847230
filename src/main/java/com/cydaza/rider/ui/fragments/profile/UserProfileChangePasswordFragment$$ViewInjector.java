/*
 * Binds the change-password fragment's three password fields and its loading view from the
 * inflated layout, and clears those references again in reset.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class UserProfileChangePasswordFragment$$ViewInjector implements ButterKnife.Injector<UserProfileChangePasswordFragment> {
  public void inject(ButterKnife.Finder finder, final UserProfileChangePasswordFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_edit_user_change_pwd_old, "field 'mEtCurrentPassword'");
    target.mEtCurrentPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_change_pwd_new, "field 'mEtNewPassword'");
    target.mEtNewPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_change_pwd_new_again, "field 'mEtNewPasswordAgain'");
    target.mEtNewPasswordAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.v_change_password_loading, "field 'mLoadingView'");
    target.mLoadingView = view;
  }

  /**
   * Nulls every bound view so the fragment stops holding them once its view is destroyed;
   * ButterKnife.reset in onDestroyView dispatches here.
   */
  public void reset(UserProfileChangePasswordFragment target) {
    target.mEtCurrentPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordAgain = null;
    target.mLoadingView = null;
  }
}
