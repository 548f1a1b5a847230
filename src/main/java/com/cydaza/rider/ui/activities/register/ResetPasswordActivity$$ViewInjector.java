/*
 * Binds the email box and loading view of the password reset screen into the activity's fields by
 * resource id, and sets both back to null in reset.
 */
package com.cydaza.rider.ui.activities.register;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class ResetPasswordActivity$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.activities.register.ResetPasswordActivity> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.activities.register.ResetPasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with this field description if the layout lacks the id, so a missing
    // view shows up during injection rather than as a later null field.
    view = finder.findRequiredView(source, R.id.ac_recover_password, "field 'mAcEmail'");
    target.mAcEmail = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.v_reset_password_loading, "field 'mLoadingView'");
    target.mLoadingView = view;
  }

  public void reset(com.cydaza.rider.ui.activities.register.ResetPasswordActivity target) {
    target.mAcEmail = null;
    target.mLoadingView = null;
  }
}
