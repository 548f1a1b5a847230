/*
 * Binds the profile-edit fragment's image, text fields, country spinner, layout and loading view
 * from its view hierarchy. It wires taps on the change-password and phone-code labels to the
 * fragment's methods, and nulls all bound fields in reset.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.views.CircleImageView;

public class UserProfileFragment$$ViewInjector implements ButterKnife.Injector<UserProfileFragment> {
  public void inject(ButterKnife.Finder finder, final UserProfileFragment target, Object source) {
    View view;
    // Each findRequiredView throws when the id is absent from source, so the layout must contain
    // all ten views; the cast after each lookup fails if that view has a different type.
    view = finder.findRequiredView(source, R.id.iv_edit_user_profile_picture, "field 'mIvProfilePic'");
    target.mIvProfilePic = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_email, "field 'mEtUserEmail'");
    target.mEtUserEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_name, "field 'mEtUserName'");
    target.mEtUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_surname, "field 'mEtUserSurname'");
    target.mEtUserSurname = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_edit_user_phone_number, "field 'mEtUserPhoneNumber'");
    target.mEtUserPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_profile_main_info_layout, "field 'mEditUserInfoLayout'");
    target.mEditUserInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sp_edit_user_select_country, "field 'mSpCydazaCountry'");
    target.mSpCydazaCountry = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_edit_user_change_pwd, "field 'mTvChangePassword' and method 'showChangePasswordStep'");
    target.mTvChangePassword = (TextView) view;
    // The listener captures the final target and calls showChangePasswordStep on each click; the
    // description string above names both the field and this method for the not-found error.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.showChangePasswordStep();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_user_phone_country_code, "field 'mTvUserPhoneCode' and method 'onPhoneCodeTap'");
    target.mTvUserPhoneCode = (TextView) view;
    // Taps on the phone-code label go to onPhoneCodeTap, which forwards them to the presenter.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onPhoneCodeTap();
      }
    });
    view = finder.findRequiredView(source, R.id.v_profile_loading, "field 'mLoadingView'");
    target.mLoadingView = view;
  }

  /**
   * Clears the ten field references so the fragment no longer holds its views.
   */
  public void reset(UserProfileFragment target) {
    target.mIvProfilePic = null;
    target.mEtUserEmail = null;
    target.mEtUserName = null;
    target.mEtUserSurname = null;
    target.mEtUserPhoneNumber = null;
    target.mEditUserInfoLayout = null;
    target.mSpCydazaCountry = null;
    target.mTvChangePassword = null;
    target.mTvUserPhoneCode = null;
    target.mLoadingView = null;
  }
}
