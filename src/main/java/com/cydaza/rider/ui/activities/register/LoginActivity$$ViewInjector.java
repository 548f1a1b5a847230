/*
 * Binds the five views LoginActivity uses from its layout and wires a click on the forgot-password
 * text to onForgotPasswordClick. reset nulls the same fields.
 */
package com.cydaza.rider.ui.activities.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

/**
 * A class calling methods to inject the views and methods of {@link LoginActivity}.
 */
public class LoginActivity$$ViewInjector implements ButterKnife.Injector<LoginActivity> {

  public LoginActivity$$ViewInjector() {
  }

  /**
   * Injects the views and methods of {@link LoginActivity} to the specified {@code target}.
   */
  public void inject(final ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    target.mAcEmail = (AutoCompleteTextView) finder.findRequiredView(source, R.id.ac_login_email_address, "field 'mAcEmail'");
    target.mEtPassword = (EditText) finder.findRequiredView(source, R.id.et_login_password, "field 'mEtPassword'");
    // A single lookup fills mTvForgotPassword and receives the listener. The message names both
    // uses in case the view is missing.
    view = finder.findRequiredView(source, R.id.tv_login_forgot_password, "field 'mTvForgotPassword' and method 'onForgotPasswordClick'");
    target.mTvForgotPassword = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Reaches the activity through the final target parameter captured by this listener.
          target.onForgotPasswordClick();
        }
      });
    target.mLoadingView = finder.findRequiredView(source, R.id.login_loading, "field 'mLoadingView'");
    target.mTvLoading = (TextView) finder.findRequiredView(source, R.id.tv_loading_view, "field 'mTvLoading'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  public void reset(LoginActivity target) {
    target.mAcEmail = null;
    target.mEtPassword = null;
    target.mTvForgotPassword = null;
    target.mLoadingView = null;
    target.mTvLoading = null;
  }
}
