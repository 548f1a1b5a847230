/*
 * Binds the ten views of the help layout to HelpFragment fields, and clears them again. inject
 * finds each id in source with findRequiredView and casts the view to the field's type;
 * loadingView, tvHelpTitle and contactContainer are kept as plain View. reset nulls every field
 * that inject set, so the fragment keeps no reference to views that have been torn down.
 */
package com.cydaza.rider.ui.fragments.help;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class HelpFragment$$ViewInjector implements ButterKnife.Injector<HelpFragment> {
  /**
   * The order does not matter, because each lookup is independent. A single missing id stops the
   * binding with an error that names the quoted field, and any fields already assigned keep their
   * values.
   */
  public void inject(ButterKnife.Finder finder, final HelpFragment target, Object source) {
    View view;
    // The quoted text only labels the failure message; it is not the field that gets assigned.
    view = finder.findRequiredView(source, R.id.layout_help_call_driver, "field 'layoutCallDriver'");
    target.layoutCallDriver = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_help_call_office, "field 'layoutCallOffice'");
    target.layoutCallOffice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_help_email_cydaza, "field 'layoutSendEmail'");
    target.layoutSendEmail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_help_faq, "field 'layoutFaq'");
    target.layoutFaq = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_help_terms_and_conditions, "field 'layoutTermsAndConditions'");
    target.layoutTermsAndConditions = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_help_privacy_policy, "field 'layoutPrivacyPolicy'");
    target.layoutPrivacyPolicy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_help_cancel_journey, "field 'btnCancelJourney'");
    target.btnCancelJourney = (Button) view;
    view = finder.findRequiredView(source, R.id.help_loading_view, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.tv_help_title, "field 'tvHelpTitle'");
    target.tvHelpTitle = view;
    view = finder.findRequiredView(source, R.id.contact_container, "field 'contactContainer'");
    target.contactContainer = view;
  }

  /**
   * Covers all ten fields, while HelpFragment.onDestroyView itself nulls only four of them.
   */
  public void reset(HelpFragment target) {
    target.layoutCallDriver = null;
    target.layoutCallOffice = null;
    target.layoutSendEmail = null;
    target.layoutFaq = null;
    target.layoutTermsAndConditions = null;
    target.layoutPrivacyPolicy = null;
    target.btnCancelJourney = null;
    target.loadingView = null;
    target.tvHelpTitle = null;
    target.contactContainer = null;
  }
}
