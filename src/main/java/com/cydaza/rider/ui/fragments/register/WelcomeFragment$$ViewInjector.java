/*
 * Binds the WelcomeFragment's login button, register button and progress bar from a source view or
 * activity, and routes each button's clicks to the fragment's onLoginClick or onRegisterClick;
 * reset clears those three fields so the fragment stops holding the views.
 */
package com.cydaza.rider.ui.fragments.register;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class WelcomeFragment$$ViewInjector implements ButterKnife.Injector<WelcomeFragment> {
  /**
   * Each lookup is required, so a layout lacking any of the three ids fails here with a message
   * naming the field; target is final so the click listeners can capture it.
   */
  public void inject(ButterKnife.Finder finder, final WelcomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tut_fragment_login, "field 'mBtnLogin' and method 'onLoginClick'");
    target.mBtnLogin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onLoginClick();
        }
      });
    target.mPbLoading = (ProgressBar) finder.findRequiredView(source, R.id.pb_welcome, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.btn_tut_fragment_register, "field 'mBtnRegister' and method 'onRegisterClick'");
    target.mBtnRegister = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onRegisterClick();
        }
      });
  }

  public void reset(WelcomeFragment target) {
    target.mBtnLogin = null;
    target.mPbLoading = null;
    target.mBtnRegister = null;
  }
}
