/*
 * Shows the ride-for-free invitation screen and shares an invitation link through Facebook,
 * Twitter or WhatsApp. The email row and the send button defer to the host activity through
 * OnViewInvitationsClick. The amount and link code come from the arguments set by newInstance and
 * are formatted into each share message, with getInvitationUrl prefixing the base URL. A
 * UiLifecycleHelper created in onActivityCreated receives the later lifecycle calls and tracks
 * Facebook dialog results. The host's SharingCallback flag is raised when a Facebook share starts
 * and lowered when any activity result arrives.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.profile.SharingCallback;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import timber.log.Timber;

public class RideForFreeFragment extends BaseFragment {

  private static final String TAG = "RideFreeFr";
  private static final String BUNDLE_INVITATION_AMOUNT = "invitation_amount";
  private static final String BUNDLE_INVITATION_URL = "invitation_url";
  private static final String FB_API_KEY = "YOUR_FACEBOOK_APP_ID";
  private static final String INVITATION_URL = "https://rider.example/i/";

  @InjectView(R.id.tv_facebook_invite)
  TextView tvFacebookInvite;
  @InjectView(R.id.tv_twitter_invite)
  TextView tvTwitterInvite;
  @InjectView(R.id.tv_email_invite)
  TextView tvEmailInvite;
  @InjectView(R.id.btn_send_invitations)
  Button btnSentInvitations;
  @InjectView(R.id.tv_whatsapp_invite)
  TextView tvWhatsappInvite;
  @InjectView(R.id.invitations_whatsapp_separator)
  View whatassapUnderLine;

  private UiLifecycleHelper mUiLifecycleHelper;
  private OnViewInvitationsClick mListener;
  private String mInvitationAmount;
  private String mInvitationUrl;
  /**
   * Session status listener handed to the UiLifecycleHelper; it ignores every state change.
   */
  private Session.StatusCallback callback = new Session.StatusCallback() {
    @Override
    public void call(Session session, SessionState sessionState, Exception e) {
    }
  };
  private SharingCallback mSharingCallback;

  /**
   * Storing the values in the arguments bundle lets them survive fragment recreation, which
   * constructor parameters would not; onCreate reads them back.
   */
  public static RideForFreeFragment newInstance(String invitationAmount, String invitationUrl) {
    RideForFreeFragment fragment = new RideForFreeFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_INVITATION_AMOUNT, invitationAmount);
    args.putString(BUNDLE_INVITATION_URL, invitationUrl);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result, whatever its request code, lowers the sharing flag. The helper then matches the
    // result to a pending Facebook dialog and calls onComplete or onError.
    mSharingCallback.setIsSharing(false);
    mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle bundle) {
                Timber.d("Success!");
            }

            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception e, Bundle bundle) {
                Timber.w(e, "Error on facebook");
            }
        }
    );

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Both interfaces are required, and each cast fails fast with a ClassCastException naming the
    // missing one.
    try {
      mListener = (OnViewInvitationsClick) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() + " must implement " +
          OnViewInvitationsClick.class.getSimpleName());
    }

    try {
      mSharingCallback = (SharingCallback) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.getLocalClassName() + " must implement " +
          SharingCallback.class.getSimpleName());
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();

    // Missing arguments are fatal, but a null amount or URL stored by newInstance passes through
    // as null.
    if (args != null) {
      mInvitationAmount = args.getString(BUNDLE_INVITATION_AMOUNT);
      mInvitationUrl = args.getString(BUNDLE_INVITATION_URL);
    } else {
      throw new IllegalArgumentException("This fragment must be initialized with 2 arguments, amount and url");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The helper needs the activity, so it is built here; onResume, onSaveInstanceState, onPause
    // and onDestroy all assume it exists.
    mUiLifecycleHelper = new UiLifecycleHelper(getActivity(), callback);
    mUiLifecycleHelper.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    mUiLifecycleHelper.onResume();
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mUiLifecycleHelper.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    super.onPause();
    mUiLifecycleHelper.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mUiLifecycleHelper.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
    mSharingCallback= null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    tvFacebookInvite.setText(getString(R.string.invitations_facebook));
    tvFacebookInvite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.facebook_logo, 0, 0, 0);

    tvTwitterInvite.setText(getString(R.string.invitations_twitter));
    tvTwitterInvite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.twitter_logo, 0, 0, 0);

    tvEmailInvite.setText(getString(R.string.invitations_email));
    tvEmailInvite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_email, 0, 0, 0);

    // The WhatsApp row and its separator are removed from the layout when no app accepts the
    // WhatsApp share intent.
    if (isWhatsAppInstalled()) {
      tvWhatsappInvite.setText(getString(R.string.invitations_whatsapp));
      tvWhatsappInvite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp, 0, 0, 0);
    } else {
      tvWhatsappInvite.setVisibility(View.GONE);
      whatassapUnderLine.setVisibility(View.GONE);
    }

    // Replaces any click listener already on the button; both this listener and onSendInvitation
    // call onSendInvitationsTap.
    btnSentInvitations.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mListener.onSendInvitationsTap();
      }
    });
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.ride_for_free_fragment;
  }

  /**
   * Builds the same package-bound ACTION_SEND intent that inviteViaWhatsapp sends. resolveActivity
   * returns null when nothing installed can handle it. Needs an attached activity.
   */
  private boolean isWhatsAppInstalled() {
    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
    whatsappIntent.setType("text/plain");
    whatsappIntent.setPackage("com.whatsapp");
    PackageManager pm = getActivity().getPackageManager();
    return whatsappIntent.resolveActivity(pm) != null;
  }

  @OnClick(R.id.tv_facebook_invite) void inviteViaFacebook() {
    mSharingCallback.setIsSharing(true);
    // The sharing flag is already raised. This uses the native share dialog when the installed
    // Facebook app supports it, and otherwise falls back to the web feed dialog.
    if (FacebookDialog.canPresentShareDialog(getActivity().getApplicationContext(),
            FacebookDialog.ShareDialogFeature.SHARE_DIALOG )) {
      showShareDialog();
    } else {
      showFeedDialog();
    }
  }

  private void showShareDialog() {
    FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity())
            .setLink(getInvitationUrl())
            .setDescription(getString(R.string.invitation_facebook_message, getInvitationAmount(), getInvitationUrl()))
            .setFragment(this)
            .build();
    // present returns a pending call. Tracking it lets the helper match the later onActivityResult
    // to this dialog, and setFragment routes that result to this fragment.
    mUiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
  }

  private void showFeedDialog () {
    Bundle params = new Bundle();
    params.putString("name", "RideApp");
    params.putString("caption", getString(R.string.invitation_ride_for_free_title));
    params.putString("description", getString(R.string.invitation_facebook_message,
        getInvitationAmount(), getInvitationUrl()));
    params.putString("link", getInvitationUrl());

    // The feed dialog needs an open active Facebook session. Without one, a short toast is shown;
    // when detached, nothing happens.
    if (getActivity() != null && Session.getActiveSession() != null &&
        Session.getActiveSession().isOpened()) {
      WebDialog feedDialog = new WebDialog.
          FeedDialogBuilder(getActivity(),
          Session.getActiveSession(), params).
          setOnCompleteListener(new WebDialog.OnCompleteListener() {
            @Override
            public void onComplete(Bundle values, FacebookException error) {
            }
          }).build();
      feedDialog.show();
    } else if (getActivity() != null) {
      Toast.makeText(getActivity(), "Error in facebook session", Toast.LENGTH_SHORT).show();
    }
  }

  public String getInvitationUrl() {
    return INVITATION_URL + mInvitationUrl;
  }

  public String getInvitationAmount() {
    return mInvitationAmount;
  }

  @OnClick(R.id.tv_twitter_invite) void inviteViaTwitter() {
    // Opens the tweet-compose web URL, with the formatted message as its text parameter, through
    // whatever app handles ACTION_VIEW.
    String url = "https://twitter.com/intent/tweet?text="+
            getString(R.string.invitation_twitter_message, getInvitationAmount(), getInvitationUrl());
    Uri uriUrl = Uri.parse(url);
    Intent openNewTab = new Intent(Intent.ACTION_VIEW, uriUrl);
    startActivity(openNewTab);
  }

  @Optional
  @OnClick(R.id.tv_whatsapp_invite) void inviteViaWhatsapp() {
    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
    whatsappIntent.setType("text/plain");
    whatsappIntent.setPackage("com.whatsapp");
    whatsappIntent.putExtra(Intent.EXTRA_TEXT,
        getString(R.string.invitation_whatsapp_message, getInvitationAmount(), getInvitationUrl()));
    // If no WhatsApp activity is found despite the check in onViewCreated, the failure is logged
    // and a toast tells the user.
    try {
      startActivity(whatsappIntent);
    } catch (ActivityNotFoundException e) {
      Timber.w(e, "Activity not found");
      Toast.makeText(getActivity(), getString(R.string.invitation_whatsapp_not_installed),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The email row does not compose mail here; it hands off to the host's onViewInvitationsTap.
   */
  @OnClick(R.id.tv_email_invite) void inviteViaEmail() {
    mListener.onViewInvitationsTap();
  }

  @OnClick(R.id.btn_send_invitations) void onSendInvitation() {
    mListener.onSendInvitationsTap();
  }

  /**
   * Implemented by the host activity, as onAttach enforces.
   */
  public interface OnViewInvitationsClick {
    void onViewInvitationsTap();
    void onSendInvitationsTap();
  }
}
