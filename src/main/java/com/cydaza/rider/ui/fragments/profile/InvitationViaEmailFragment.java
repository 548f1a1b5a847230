/*
 * onCreateView finds the emails field and the send button in the inflated layout. A tap on send
 * checks the trimmed text: empty text marks the field with an error, and any other text goes to
 * the host, which must be a RideForFreeActivity.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.profile.RideForFreeActivity;

/**
 * Form of the ride-for-free flow where the user types the emails to invite; "send" hands them, as typed, to the
 * host RideForFreeActivity, which posts them to the invitations service.
 */
public class InvitationViaEmailFragment extends Fragment {

  private EditText mEmailsText;

  public static InvitationViaEmailFragment newInstance() {
    return new InvitationViaEmailFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.invitation_via_email_fragment, container, false);
    mEmailsText = (EditText) rootView.findViewById(R.id.invitation_via_email_emails);
    Button sendButton = (Button) rootView.findViewById(R.id.invitation_via_email_send);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onSendTap();
      }
    });
    return rootView;
  }

  private void onSendTap() {
    // Trimming makes whitespace-only input, such as "   ", count as empty.
    String emails = mEmailsText.getText().toString().trim();
    if (TextUtils.isEmpty(emails)) {
      // The error is shown on the field itself, and nothing is sent.
      mEmailsText.setError(getString(R.string.invitations_email));
    } else {
      ((RideForFreeActivity) getActivity()).sendInvitations(emails);
    }
  }
}
