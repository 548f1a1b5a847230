/*
 * Binds RideForFreeFragment's annotated views from a source view hierarchy and wires their clicks
 * to the fragment's handlers. For each id, inject calls findRequiredView, stores the cast result
 * in the matching field, and sets a click listener that calls the fragment's method. reset nulls
 * the same six fields. The description string passed to the finder names the field and method, for
 * its error report when a required view is missing.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydaza.rider.R;

public class RideForFreeFragment$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.fragments.profile.RideForFreeFragment> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.fragments.profile.RideForFreeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_facebook_invite, "field 'tvFacebookInvite' and method 'inviteViaFacebook'");
    target.tvFacebookInvite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.inviteViaFacebook();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_twitter_invite, "field 'tvTwitterInvite' and method 'inviteViaTwitter'");
    target.tvTwitterInvite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.inviteViaTwitter();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_email_invite, "field 'tvEmailInvite' and method 'inviteViaEmail'");
    target.tvEmailInvite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.inviteViaEmail();
        }
      });
    // The fragment's onViewCreated also sets a listener on this button; both paths end in
    // onSendInvitationsTap on the host.
    view = finder.findRequiredView(source, R.id.btn_send_invitations, "field 'btnSentInvitations' and method 'onSendInvitation'");
    target.btnSentInvitations = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onSendInvitation();
        }
      });
    // Looked up with findRequiredView like the other rows, and its click calls inviteViaWhatsapp.
    view = finder.findRequiredView(source, R.id.tv_whatsapp_invite, "field 'tvWhatsappInvite'");
    target.tvWhatsappInvite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.inviteViaWhatsapp();
        }
      });
    // The separator gets no listener; the fragment only hides it together with the WhatsApp row.
    view = finder.findRequiredView(source, R.id.invitations_whatsapp_separator, "field 'whatassapUnderLine'");
    target.whatassapUnderLine = view;
  }

  /**
   * Clears every reference set in inject so the fragment keeps no hold on those views.
   */
  public void reset(com.cydaza.rider.ui.fragments.profile.RideForFreeFragment target) {
    target.tvFacebookInvite = null;
    target.tvTwitterInvite = null;
    target.tvEmailInvite = null;
    target.btnSentInvitations = null;
    target.tvWhatsappInvite = null;
    target.whatassapUnderLine = null;
  }
}
