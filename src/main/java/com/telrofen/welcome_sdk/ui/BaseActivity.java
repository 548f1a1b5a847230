package com.telrofen.welcome_sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import com.google.android.material.snackbar.Snackbar;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.Modules;

/**
 * Base of the flow's screens. It creates the screen only while the SDK is initialized, tells the
 * repository which module and screen are showing, asks before the user leaves the flow and shows
 * the no-network message with its retry action.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseFragment.ScreenEventsHost {

    private IncodeWelcomeRepository repo;
    private AppCompatDelegate viewPumpDelegate;
    private Runnable noNetworkRetryAction = NoNetworkSnackbarRetryAction.INSTANCE::invoke;

    public abstract Modules getModule();

    public abstract ScreenName getScreenName();

    public IncodeWelcomeRepository getRepo() {
        return repo;
    }

    @NonNull
    public Config getConfig() {
        return new Config(null);
    }

    public boolean isDelayedOnboardingSupported() {
        return false;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        if (viewPumpDelegate == null) {
            viewPumpDelegate = new ViewPumpAppCompatDelegate(super.getDelegate(), this,
                    context -> RestringWrapContext.Companion.getInstance().perform(context));
        }
        return viewPumpDelegate;
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!IncodeWelcome.isInitialized()) {
            finish();
            return;
        }
        repo = IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getIncodeRepository();
        repo.setCurrentModule(getModule());
        repo.setCurrentScreenName(getScreenName());
        safeOnCreate(savedInstanceState);
    }

    /** Called from onCreate once the SDK is known to be initialized. */
    protected void safeOnCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (repo != null) {
            safeOnDestroy();
        }
    }

    /** Called from onDestroy for screens that were created. */
    protected void safeOnDestroy() {
    }

    @Override
    public void onBackPressed() {
        Config config = getConfig();
        if (config.getOnBackPressed() != null) {
            config.getOnBackPressed().invoke();
            return;
        }
        handleExit((dialog, which) -> publishUserCancelled());
    }

    /** Reports that the user left the flow on this screen and closes it. */
    public void publishUserCancelled() {
        EventUtils.sendEvent(repo, Event.USER_CANCELLED, getModule(), getScreenName());
        finish();
    }

    /** Reports that the given screen of this module opened. */
    @Override
    public void sendScreenOpenedEvent(@NonNull ScreenName screenName) {
        if (repo != null) {
            EventUtils.sendScreenOpened(repo, screenName, getModule());
        }
    }

    /** Reports that the given screen of this module closed. */
    @Override
    public void sendScreenClosedEvent(@NonNull ScreenName screenName) {
        if (repo != null) {
            EventUtils.sendScreenClosed(repo, screenName, getModule());
        }
    }

    /** Asks whether to leave the flow; onExit runs when the user confirms. */
    public void handleExit(DialogInterface.OnClickListener onExit) {
        handleExit(onExit, (dialog, which) -> dialog.dismiss());
    }

    public void handleExit(DialogInterface.OnClickListener onExit, DialogInterface.OnClickListener onStay) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.onboard_sdk_exit_dialog_title)
                .setMessage(R.string.onboard_sdk_exit_dialog_message)
                .setPositiveButton(R.string.onboard_sdk_exit_dialog_positive_button, onExit)
                .setNegativeButton(R.string.onboard_sdk_exit_dialog_negative_button, onStay)
                .show();
    }

    /** The action the no-network message retries when it is shown without one. */
    public void setNoNetworkSnackbarRetryAction(Runnable retryAction) {
        noNetworkRetryAction = retryAction;
    }

    public void showNoNetworkMessage() {
        ShowNoNetworkMessage.INSTANCE.invoke();
        showNoNetworkMessage(noNetworkRetryAction);
    }

    public void showNoNetworkMessage(Runnable retryAction) {
        View root = findViewById(android.R.id.content);
        Snackbar.make(root, R.string.onboard_sdk_no_network_snackbar_content_text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.onboard_sdk_no_network_snackbar_action_text, view -> retryAction.run())
                .show();
    }

    /** Opens the next screen of the flow in place of this one. */
    public void startActivityChained(Intent intent) {
        startActivity(intent);
        finish();
    }
}
