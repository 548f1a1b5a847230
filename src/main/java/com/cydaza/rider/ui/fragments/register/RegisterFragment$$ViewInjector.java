/*
 * Binds the register form's views onto a RegisterFragment and later unbinds them. inject looks up
 * each view by id in the given source, casts it to the type of the matching field and stores it
 * there. It also sends clicks on the country-code field and on the terms link to the fragment's
 * handlers. reset nulls every field that inject set, so the fragment keeps no views once they are
 * torn down.
 */
package com.cydaza.rider.ui.fragments.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class RegisterFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.register.RegisterFragment> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.register.RegisterFragment target, Object source) {
    View view;
    // Each lookup passes a description naming the field, plus the method where one is bound, so a
    // missing id fails with a message that points at the right member. Every view here goes
    // through findRequiredView, so none is optional.
    view = finder.findRequiredView(source, R.id.register_step_one_container, "field 'mStepOneContainer'");
    target.mStepOneContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ac_register_email_address, "field 'mAcRegisterEmail'");
    target.mAcRegisterEmail = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'mEtRegisterPassword'");
    target.mEtRegisterPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_register_phone_number, "field 'mEtRegisterPhoneNumber'");
    target.mEtRegisterPhoneNumber = (EditText) view;
    // This view both fills a field and forwards clicks. Each click calls onPhoneCodeClick and
    // ignores the clicked view argument.
    view = finder.findRequiredView(source, R.id.tv_register_phone_country_code, "field 'mEtPhoneCountryCode' and method 'onPhoneCodeClick'");
    target.mEtPhoneCountryCode = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onPhoneCodeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_step_two_container, "field 'mStepTwoContainer'");
    target.mStepTwoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'mEtRegisterName'");
    target.mEtRegisterName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_register_surname, "field 'mEtRegisterSurname'");
    target.mEtRegisterSurname = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_loading_view, "field 'mLoadingView'");
    // The loading view is stored without a cast because its field is declared as a plain View.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.tv_register_disclaimer_link, "field 'termsAndConditionsLink' and method 'onTermsAndConditionsClick'");
    target.termsAndConditionsLink = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onTermsAndConditionsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_loading_view, "field 'tvLoadingText'");
    target.tvLoadingText = (TextView) view;
  }

  /**
   * Clears the same eleven fields that inject assigned. The click listeners set in inject stay on
   * the views, since reset does not touch them.
   */
  public void reset(com.cydaza.rider.ui.fragments.register.RegisterFragment target) {
    target.mStepOneContainer = null;
    target.mAcRegisterEmail = null;
    target.mEtRegisterPassword = null;
    target.mEtRegisterPhoneNumber = null;
    target.mEtPhoneCountryCode = null;
    target.mStepTwoContainer = null;
    target.mEtRegisterName = null;
    target.mEtRegisterSurname = null;
    target.mLoadingView = null;
    target.termsAndConditionsLink = null;
    target.tvLoadingText = null;
  }
}
