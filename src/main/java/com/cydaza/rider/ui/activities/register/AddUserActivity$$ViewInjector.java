/*
 * Binds the views of an AddUserActivity's layout to its fields and wires the forgot-password
 * click, then clears them again on reset. inject looks up each id through the given Finder against
 * source. reset nulls the same six fields.
 */
package com.cydaza.rider.ui.activities.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * A class calling methods to inject the views and methods of {@link AddUserActivity}.
 */
public class AddUserActivity$$ViewInjector implements ButterKnife.Injector<AddUserActivity> {

  public AddUserActivity$$ViewInjector() {
  }

  /**
   * Injects the views and methods of {@link AddUserActivity} to the specified {@code target}.
   */
  public void inject(final ButterKnife.Finder finder, final AddUserActivity target, Object source) {
    View view;
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mTvLoadingView = (TextView) finder.findRequiredView(source, R.id.tv_loading_view, "field 'mTvLoadingView'");
    target.mAcLoginEmailAddress = (AutoCompleteTextView) finder.findRequiredView(source, R.id.ac_login_email_address, "field 'mAcLoginEmailAddress'");
    target.mEtLoginPassword = (EditText) finder.findRequiredView(source, R.id.et_login_password, "field 'mEtLoginPassword'");
    // The forgot-password view is kept in a local so that one lookup both fills the field and
    // receives the click listener. The description string names both uses, so a missing id reports
    // each of them.
    view = finder.findRequiredView(source, R.id.tv_login_forgot_password, "field 'mTvLoginForgotPassword' and method 'onForgotPasswordTap'");
    target.mTvLoginForgotPassword = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The listener calls back through target, which is why target is declared final.
          target.onForgotPasswordTap();
        }
      });
    target.mLoadingContainer = finder.findRequiredView(source, R.id.login_loading, "field 'mLoadingContainer'");
  }

  /**
   * The click listener set in inject is not removed here; it stays on the view itself.
   */
  public void reset(AddUserActivity target) {
    target.mProgressBar = null;
    target.mTvLoadingView = null;
    target.mAcLoginEmailAddress = null;
    target.mEtLoginPassword = null;
    target.mTvLoginForgotPassword = null;
    target.mLoadingContainer = null;
  }
}
