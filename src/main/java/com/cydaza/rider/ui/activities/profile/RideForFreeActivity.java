/*
 * Hosts the invite-a-friend flow, swapping a start fragment, an email-invitation fragment and a
 * sent-invitations list in one container. Every swap after the start screen goes on the back
 * stack, and onBackStackChanged restores the default title and menu button once the stack is
 * empty. Invitations are POSTed as JSON through the application's Volley queue with the user's
 * auth token, and the response listeners close the progress dialog and then show a success alert
 * or send an error broadcast. The sent list arrives as a SentInvitationCollection EventBus event,
 * received only between onResume and onPause, and goes into the list fragment if one is present.
 * Stopping the activity finishes it unless the sharing flag is set.
 */
package com.cydaza.rider.ui.activities.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.collections.SentInvitationCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Invitation;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.profile.InvitationFragmentInteraction;
import com.cydaza.rider.ui.fragments.profile.InvitationViaEmailFragment;
import com.cydaza.rider.ui.fragments.profile.RideForFreeFragment;
import com.cydaza.rider.ui.fragments.profile.SentInvitationListFragment;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Activity that hosts the different Fragments from the ride for free flow
 */
public class RideForFreeActivity extends BaseActivity implements RideForFreeFragment.OnViewInvitationsClick,
        InvitationFragmentInteraction, FragmentManager.OnBackStackChangedListener, SharingCallback {

    /**
     * Both showProgressDialog in sendInvitations and the two response listeners use this tag, so
     * the listeners hide the same dialog.
     */
    public static final String SEND_VIA_EMAIL_DIALOG_TAG = "SendViaEmailDialog";
    /**
     * This tag is separate from SEND_VIA_EMAIL_DIALOG_TAG, so the spinner and the send dialog are
     * shown and hidden on their own.
     */
    private static final String LOADING_TAG = "loading";

    /**
     * Tag attached to the InvitationViaEmailFragment to identify it
     */
    private static final String INVITATION__VIA_EMAIL_FRAGMENT_TAG = "InvitationViaEmailFragment";

    /**
     * Tag attached to the RideForFreeFragment to identify it
     */
    private static final String RIDE_FOR_FREE_FRAGMENT_TAG = "RideForFreeFragment";

    /**
     * Tag attached to the SentInvitationListFragment to identify it
     */
    private static final String INVITATION_FRAGMENT_TAG = "InvitationFragment";

    /**
     * Url of the REST service which sends the invitation
     */
    private static final String INVITATION_REST_SERVICE_URL = "https://rides.example/api/invitation";

    /**
     * When true, onStop keeps the activity alive instead of finishing it. isSharing and
     * setIsSharing access it under the activity's monitor.
     */
    private boolean mIsSharing;

    /**
     * Logged user data
     */
    private LoggedUser mLoggedUser;

    /**
     * Session which handles user information
     */
    @Inject
    Session mSession;

    /**
     * onEvent replaces this with each delivered collection, and fetchUserInvitationsSent calls
     * fetch on whichever instance is current.
     */
    private SentInvitationCollection mSentInvitations;

    @Override
    public boolean isSharing() {
        synchronized (this) {
            return mIsSharing;
        }
    }

    @Override
    public void setIsSharing(boolean isSharing) {
        synchronized (this) {
            mIsSharing = isSharing;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ride_for_free_activity);
        // Read before showRideForFreeView, which needs the user's formatted invitation value and
        // invitation code.
        mLoggedUser = mSession.getLoggedUser();
        showRideForFreeView();
        // From here on, every back-stack change updates the title or the menu button through
        // onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        setDefaultTitle();

        // This must exist before fetchUserInvitationsSent runs, because that method calls fetch on
        // it.
        mSentInvitations = new SentInvitationCollection();
    }

    /**
     * Shows the first screen of the ride for free flow.
     */
    private void showRideForFreeView() {
        // Uses replace without addToBackStack, so the start screen is the stack's base and
        // pressing back from it falls through to the default handling.
        getSupportFragmentManager().beginTransaction().replace(R.id.invitation_activity_container,
                RideForFreeFragment.newInstance(mLoggedUser.getInvitationValueFormatted(),
                        mLoggedUser.getInvitationCode()), RIDE_FOR_FREE_FRAGMENT_TAG).commit();
    }

    private void setDefaultTitle() {
        setActionBarTitle(getString(R.string.invitation_ride_for_free_title));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unless setIsSharing(true) was called, any stop ends the activity.
        if (!mIsSharing) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When both overlays are present, the email fragment is closed first.
        InvitationViaEmailFragment viaEmailFragment = (InvitationViaEmailFragment) getSupportFragmentManager()
                .findFragmentByTag(INVITATION__VIA_EMAIL_FRAGMENT_TAG);
        SentInvitationListFragment sentInvitationListFragment = (SentInvitationListFragment) getSupportFragmentManager()
                .findFragmentByTag(INVITATION_FRAGMENT_TAG);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (viaEmailFragment != null) {
            // Removes the fragment and also pops its back-stack entry, so the back-stack count
            // drops and onBackStackChanged can restore the title.
            trans.remove(viaEmailFragment).commit();
            getSupportFragmentManager().popBackStack();
        } else if (sentInvitationListFragment != null) {
            trans.remove(sentInvitationListFragment).commit();
            getSupportFragmentManager().popBackStack();
        } else {
            // With no overlay left, the default back handling applies from the start screen.
            super.onBackPressed();
        }
    }

    @Override
    protected List<Object> getModules() {
        // Returns an empty, mutable list, so this activity adds no modules of its own.
        List<Object> modules = new LinkedList<>();
        return modules;
    }

    //EventBus registration lifecycle
    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the activity is unregistered, so a SentInvitationCollection posted in the
        // background is not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The default title is set on every resume, even if the sent-list screen was showing its
        // own title before the pause.
        setActionBarTitle(getString(R.string.invitation_ride_for_free_title));

        // The isRegistered check keeps repeated resumes from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void killPendingTasks() {}

    /**
     * Receives an event fired from EventBus when a new sent invitations list has been received.
     *
     * @param invitations Updated list of sent invitations
     */
    public void onEvent(SentInvitationCollection invitations) {
        // Storing the delivered collection means the next fetchUserInvitationsSent calls fetch on
        // this object.
        mSentInvitations = invitations;
        updateSentInvitations(mSentInvitations.getInvitations());
    }

    private void updateSentInvitations(@NonNull List<Invitation> invitations) {
        SentInvitationListFragment fragment = (SentInvitationListFragment) getSupportFragmentManager()
                .findFragmentByTag(INVITATION_FRAGMENT_TAG);

        // When no list fragment is attached, the data is only kept in mSentInvitations.
        if (fragment != null) {
            fragment.setInvitations(invitations);
        }
    }

    /**
     * Sends the free ride invitations to the given emails.
     *
     * @param emails Emails the invitations will be sent to
     */
    public void sendInvitations(String emails) {
        // The dialog stays up until the success or error listener hides it by SEND_VIA_EMAIL_DIALOG_TAG.
        showProgressDialog("", getString(R.string.splash_loading_data), SEND_VIA_EMAIL_DIALOG_TAG);

        // The emails string is sent unchanged as a single value under the "emails" key.
        JSONObject payload = new JSONObject();
        try {
            payload.put("emails", emails);
            CydazaJsonRequest jsObjRequest = new CydazaJsonRequest(Request.Method.POST, INVITATION_REST_SERVICE_URL,
                    payload, this.onInvitationsSentSuccessListener(), this.onFetchErrorListener());
            // The token comes from mLoggedUser, which onCreate sets.
            jsObjRequest.setHeader("X-Auth-Token", mLoggedUser.getAuthToken());
            // Access the RequestQueue through your singleton class.
            CydazaApplication.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Response.Listener<JSONObject> onInvitationsSentSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Timber.d("Invitations sent successfully");

                // Order: hide the dialog, close the email fragment, then show the alert over the
                // screen underneath.
                hideProgressDialog(RideForFreeActivity.SEND_VIA_EMAIL_DIALOG_TAG);
                setRideForFreeFragment();
                showSuccessDialogAlert();
            }
        };
    }

    public Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure closes the progress dialog, logs this line and sends an app-wide
                // broadcast with the action below.
                hideProgressDialog(RideForFreeActivity.SEND_VIA_EMAIL_DIALOG_TAG);
                Timber.w("Error fetching journey from server");

                Intent intent = new Intent("journey:updateFromJson:error");
                CydazaApplication.sendBroadcastIntent(intent);
            }
        };
    }

    /**
     * Removes the email fragment if present and pops its back-stack entry. When it is absent,
     * nothing changes.
     */
    private void setRideForFreeFragment() {
        InvitationViaEmailFragment invitationViaEmail = (InvitationViaEmailFragment)
                getSupportFragmentManager().findFragmentByTag(INVITATION__VIA_EMAIL_FRAGMENT_TAG);

        if (invitationViaEmail != null) {
            getSupportFragmentManager().beginTransaction().remove(invitationViaEmail).commit();
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows a success alert dialog when the invitation has been sent to the server
     */
    private void showSuccessDialogAlert() {
        // setCancelable(false) below means only the OK button closes this alert.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle(getString(R.string.invitation_alert_success_title));

        // set dialog message
        alertDialogBuilder
                .setMessage(getString(R.string.invitation_alert_success_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        alertDialogBuilder.show();
    }

    @Override
    public void onViewInvitationsTap() {
        // This tap opens the email-invitation fragment.
        showEmailFragment();
    }

    /**
     * Shows the email fragment.
     */
    public void showEmailFragment() {
        // Three cases. With no tagged fragment, a new one is created and added. A tagged fragment
        // that is added gets shown again. A tagged fragment that is not added gets added again.
        // Each case adds a back-stack entry, so back closes it.
        InvitationViaEmailFragment viaEmailFragment = (InvitationViaEmailFragment) getSupportFragmentManager()
                .findFragmentByTag(INVITATION__VIA_EMAIL_FRAGMENT_TAG);

        if (viaEmailFragment == null) {
            viaEmailFragment = InvitationViaEmailFragment.newInstance();
            // Uses add rather than replace, so the start fragment stays underneath and reappears
            // when this one is popped.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.invitation_activity_container, viaEmailFragment, INVITATION__VIA_EMAIL_FRAGMENT_TAG)
                    .addToBackStack(null)
                    .commit();
        } else if (viaEmailFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(viaEmailFragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.invitation_activity_container, viaEmailFragment, INVITATION__VIA_EMAIL_FRAGMENT_TAG)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onSendInvitationsTap() {
        // This tap opens the sent list and starts loading its data.
        showSentInvitationsList();
    }

    /**
     * Shows the invitation list fragment
     */
    public void showSentInvitationsList() {
        // The fragment is committed before the fetch. The data arrives later through onEvent,
        // which fills the fragment only if it is attached by then.
        showInvitationListFragment();

        setActionBarTitle(getString(R.string.invitation_sent_invitations_window_title));
        // The menu button stays off while the list is shown. onBackStackChanged turns it back on
        // once the stack is empty.
        disableMenuButton();

        fetchUserInvitationsSent();
    }

    // Shows the sent invitations list fragment, creating it if needed.
    private void showInvitationListFragment() {
        SentInvitationListFragment sentInvitationListFragment = (SentInvitationListFragment) getSupportFragmentManager()
                .findFragmentByTag(INVITATION_FRAGMENT_TAG);

        // A fragment already registered under INVITATION_FRAGMENT_TAG is reused instead of
        // creating a new one.
        if (sentInvitationListFragment == null) {
            sentInvitationListFragment = SentInvitationListFragment.newInstance();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first pair animates entering the list, and the second pair runs when this entry is
        // popped.
        transaction.setCustomAnimations(R.anim.activity_slide_open_in,
                R.anim.activity_slide_open_out,
                R.anim.activity_slide_close_in,
                R.anim.activity_slide_close_out);

        // Replace takes the current fragments out of the container, and popping this entry brings
        // them back.
        transaction.replace(R.id.invitation_activity_container, sentInvitationListFragment,
                INVITATION_FRAGMENT_TAG)
                .addToBackStack(null);
        transaction.commit();
    }

    public void fetchUserInvitationsSent() {
        // Returns nothing. The list reaches this activity through onEvent when a
        // SentInvitationCollection is posted.
        mSentInvitations.fetch(mLoggedUser.getAuthToken(), mLoggedUser.getGcmToken());
    }

    @Override
    public void showLoadingSpinner() {
        showProgressDialog("", getString(R.string.splash_loading_data), LOADING_TAG);
    }

    @Override
    public void hideLoadingSpinner() {
        hideProgressDialog(LOADING_TAG);
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means only the start screen is left, so its title and menu button come
        // back. Example: opening the email fragment makes the count 1 and disables the menu
        // button, and pressing back returns it to 0 and restores both.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setDefaultTitle();
            enableMenuButton();
        } else {
            disableMenuButton();
        }
    }
}
