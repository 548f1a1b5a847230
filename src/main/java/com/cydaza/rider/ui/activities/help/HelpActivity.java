/*
 * Shows either help or a journey-ending screen, chosen from the current state in the State
 * singleton, and starts the terminate and rider-cancel transitions. When fragments resume, a null
 * state shows the help fragment. Otherwise manageStates maps the state type to a terminate-journey
 * fragment with matching text, to the builder activity for TERMINATED, or to a retry dialog for
 * ERROR. Each transition shows a tagged progress dialog. It is hidden when a
 * "state:change:success" local broadcast arrives, which re-runs manageStates, or when a
 * CydazaErrorReporter event arrives through EventBus, which shows a network-error toast. The
 * EventBus registration spans onResume to onStop, and the receiver follows the base class's
 * start/stop notification hooks.
 */
package com.cydaza.rider.ui.activities.help;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.State;
import com.cydaza.rider.io.errors.CydazaErrorReporter;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.activities.TerminateJourney;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.fragments.help.HelpFragment;
import com.cydaza.rider.ui.fragments.help.TerminateJourneyFragment;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HelpActivity extends BaseActivity implements TerminateJourney, HelpFragment.ParentInterface {

    /**
     * Holds the State singleton. It is set in onResume and refreshed by each state broadcast.
     * onResumeFragments dereferences it and relies on onResume having run first.
     */
    private State mState;

    private static final String HELP_FRAGMENT_TAG = "HelpFragment";
    private static final String TERMINATED_FRAGMENT_TAG = "TerminatedFragment";
    /**
     * Separate tags let each progress dialog be hidden by name. The broadcast and error paths hide
     * both, since they do not know which transition finished.
     */
    private static final String TERMINATE_DIALOG = "terminateDialog";
    private static final String CANCEL_DIALOG = "cancelDialog";

    /**
     * Set by dependency injection; gives the logged user whose auth and GCM tokens go with each
     * state transition.
     */
    @Inject
    Session session;
    private BroadcastReceiver mStateUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressDialog(TERMINATE_DIALOG);
            hideProgressDialog(CANCEL_DIALOG);
            if (intent != null) {
                handleStateUpdate(intent);
            } else {
                Timber.d("Intent is empty, forget about it!");
            }
        }
    };

    private void handleStateUpdate(@Nullable final Intent intent) {
        mState = State.getInstance();
        // The receiver's filter admits only the success action, but the action is checked again
        // here, so any other intent is only logged.
        if (intent == null || intent.getAction()==null || !intent.getAction().equals("state:change:success")) {
            Timber.d("State change error!");
        } else {
           // Reads the state as updated by the transition that triggered the broadcast.
           manageStates(mState.getCurrentState());
        }
    }

    private void manageError() {
        showRetryDialog();
    }

    private void showRetryDialog() {
        AlertDialog.Builder retryDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.help_screen_alert_retry_title))
                .setMessage(getString(R.string.help_screen_alert_retry_message))
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes always retries a terminate transition, whatever state led to the
                        // error.
                        onTerminateJourney();
                    }
                });
        retryDialog.create().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run many times before onStop, so the check avoids registering with EventBus
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Timber.d("Help Activity is resuming.");
        if (mState == null) {
            mState = State.getInstance();
        }
    }

    /**
     * EventBus calls this for CydazaErrorReporter posts while registered; it clears both possible
     * progress dialogs, and the state is left for the next update.
     */
    public void onEvent(CydazaErrorReporter transitionError) {
        hideProgressDialog(TERMINATE_DIALOG);
        hideProgressDialog(CANCEL_DIALOG);
        Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Example: a null state shows the help fragment under the help title; RIDER_CANCEL shows
        // the rider-cancel terminate fragment through manageStates.
        State.StateType helpState = mState.getCurrentState();
        if (helpState == null) {
            setActionBarTitle(getString(R.string.menu_title_help));
            showHelpFragment();
        } else {
            manageStates(helpState);
        }
    }

    @Override
    protected void startNotificationReceivers() {
        super.startNotificationReceivers();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mStateUpdateReceiver, new IntentFilter("state:change:success"));
    }

    @Override
    protected void stopNotificationReceivers() {
        super.stopNotificationReceivers();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mStateUpdateReceiver);
    }

    @Override
    public void killPendingTasks() {}

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void manageStates(@Nullable State.StateType stateType) {
        // A null state type is treated like ERROR and offers the retry dialog.
        if (stateType == null) {
            manageError();
        } else {
            // The menu is disabled for every non-null state, including the default case that shows
            // plain help.
            disableMenuButton();
            switch (stateType) {
                case DRIVER_CANCEL:
                    showDriverCancelFragment();
                    break;
                case RIDER_CANCEL:
                    showRiderCancelFragment();
                    break;
                case NO_SHOW:
                    showNoShowFragment();
                    break;
                case TERMINATED:
                    // finish only marks the activity to close, so the journey is still removed
                    // from the active collection after navigating away.
                    goToBuilderActivity();
                    deleteJourneyFromActiveCollection(mState.getJourney());
                    break;
                case ERROR:
                    manageError();
                    break;
                default:
                    showHelpFragment();
                    setActionBarTitle(getString(R.string.menu_title_help));
                    break;
            }
        }
    }

    private void goToBuilderActivity() {
        final Intent builderIntent = new Intent(this, BuilderActivity.class);
        // With CLEAR_TOP, if a BuilderActivity is already in the task, the activities above it are
        // cleared rather than a second copy being stacked.
        builderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(builderIntent);
        finish();
    }

    private void showNoShowFragment() {
        // Replaced without a back-stack entry, so the terminate screen replaces whatever help
        // content was shown; the shared tag lets onBackPressed detect it.
        getSupportFragmentManager().beginTransaction().replace(R.id.help_activity_container, TerminateJourneyFragment.newInstance(getString(R.string.help_screen_title_no_show), getString(R.string.help_screen_body_no_show)), TERMINATED_FRAGMENT_TAG).commit();
    }

    private void showRiderCancelFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.help_activity_container, TerminateJourneyFragment.newInstance(getString(R.string.help_screen_title_rider_cancel), getString(R.string.help_screen_body_rider_cancel)), TERMINATED_FRAGMENT_TAG).commit();
    }

    private void showDriverCancelFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.help_activity_container, TerminateJourneyFragment.newInstance(getString(R.string.help_screen_title_driver_cancel), getString(R.string.help_screen_body_driver_cancel)), TERMINATED_FRAGMENT_TAG).commit();
    }


    private void showHelpFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.help_activity_container, HelpFragment.newInstance(), HELP_FRAGMENT_TAG).commit();
    }

    @Override
    public void onBackPressed() {
        // Only the terminate fragment's presence is checked: with it shown, the default back
        // handling runs; otherwise the activity finishes directly.
        TerminateJourneyFragment terminateJourneyFragment = (TerminateJourneyFragment) getSupportFragmentManager().findFragmentByTag(TERMINATED_FRAGMENT_TAG);
        if (terminateJourneyFragment != null) {
            Timber.d("Terminate fragment is shown, terminate the journey");
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> results = new LinkedList<Object>();
        return results;
    }

    @Override
    public void onTerminateJourney() {
        // The tagged dialog stays up until the state broadcast or an error event hides it.
        showProgressDialog(null,getString(R.string.loading_spinner_loading_text), TERMINATE_DIALOG);
        LoggedUser activeUser = session.getLoggedUser();
        // Sends the current location and the logged user's tokens; the outcome reaches this
        // activity asynchronously through the broadcast or an error event.
        mState.transitionTo(State.StateType.TERMINATED, super.getCurrentLocationAsPoint(), activeUser.getAuthToken(), activeUser.getGcmToken());
    }

    @Override
    public void onSylaFenRequest() {
        // Uses its own dialog tag so the cancel request's spinner is tracked apart from the
        // terminate one.
        showProgressDialog(null, getString(R.string.loading_spinner_loading_text), CANCEL_DIALOG);
        LoggedUser activeUser = session.getLoggedUser();
        // The result arrives through the state broadcast or a CydazaErrorReporter event.
        mState.transitionTo(State.StateType.RIDER_CANCEL, super.getCurrentLocationAsPoint(), activeUser.getAuthToken(), activeUser.getGcmToken());
    }

    @Override
    public Point getLocationPoint() {
        // Gives the help fragment the base activity's current location point.
        return super.getCurrentLocationAsPoint();
    }
}
