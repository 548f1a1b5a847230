/*
 * Starts the app's main screens from an injected activity context and picks a journey screen from
 * a State type. navigateFromIntent reads a result intent's action. For either of the two
 * state-success actions, it asks the State for its current type and hands it to
 * navigateFromStateType. That switch chooses the hire, states, help or builder screen. Most starts
 * go through the private startActivity helper, while navigateToAddUser starts for a result.
 */
package com.cydaza.rider.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.help.HelpActivity;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.activities.register.AddUserActivity;
import com.cydaza.rider.ui.activities.register.ResetPasswordActivity;
import com.cydaza.rider.ui.activities.register.WelcomeActivity;
import com.cydaza.rider.ui.modules.ActivityContext;
import com.cydaza.rider.util.AuthToken;

import javax.inject.Inject;

public class Navigator {

    /**
     * This context must be an Activity for navigateToAddUser, which casts it. The other methods
     * only need a Context.
     */
    private final Context mContext;

    @Inject
    public Navigator(@ActivityContext Context context) {
        mContext = context;
    }

    public void openWelcomeActivity(CountryCollection countries) {
        Intent intent = new Intent(mContext, WelcomeActivity.class);
        // NEW_TASK lets the start work from a non-activity context. CLEAR_TOP removes any screens
        // above an existing WelcomeActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putParcelable("bundle_countries", countries);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void startActivity(final Intent intent) {
        mContext.startActivity(intent);
    }

    public void openJourneyBuilderActivityWithFlags() {
        final Intent intent = new Intent(mContext, BuilderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void navigateBackFromLogin() {
        Intent intent = new Intent(mContext, WelcomeActivity.class);
        startActivity(intent);
    }

    public void navigateToAddUser() {
        Intent intent = new Intent(mContext, AddUserActivity.class);
        startActivityForResult(intent);
    }

    /**
     * The cast throws ClassCastException when the injected context is not an Activity. The result
     * comes back to that activity's onActivityResult under the fixed request code.
     */
    private void startActivityForResult(final Intent intent) {
        ((Activity) mContext).startActivityForResult(intent, 7263);
    }

    public void navigateToResetPassword() {
        Intent intent = new Intent(mContext, ResetPasswordActivity.class);
        startActivity(intent);
    }

    public void navigateToSplash() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        startActivity(intent);
    }

    /**
     * A null intent always leads to the builder. Otherwise the action is matched
     * case-insensitively against the two success actions, and any other action, or a missing one,
     * starts nothing.
     */
    public void navigateFromIntent(@Nullable Intent resultIntent, final State state) {
        if (resultIntent == null) {
            openJourneyBuilderActivity();
        } else {
            final String action = resultIntent.getAction();
            if (action != null && (action.equalsIgnoreCase("state:updateFromJson:success") ||
                    action.equalsIgnoreCase("state:change:success"))) {
                State.StateType stateType = state.getCurrentState();
                navigateFromStateType(stateType);
            }
        }
    }

    public void openJourneyBuilderActivity() {
        final Intent intent = new Intent(mContext, BuilderActivity.class);
        startActivity(intent);
    }

    /**
     * Example: PICK_UP opens StateActivity, RIDER_CANCEL opens HelpActivity and HIRE opens a fresh
     * StateActivity. A null type, or any type not listed here, opens the builder.
     */
    public void navigateFromStateType(@Nullable final State.StateType stateType) {
        if (stateType != null) {
            switch (stateType) {
                case HIRE:
                    navigateToHireFresh();
                    break;
                case MISSED:
                case TRANSFER:
                case HIRED:
                case PICK_UP:
                case NOT_FOUND:
                case ARRIVED:
                case DROP_OFF:
                    navigateToStates();
                    break;
                case NO_SHOW:
                case DRIVER_CANCEL:
                case RIDER_CANCEL:
                    navigateToHelp();
                    break;
                default:
                    openJourneyBuilderActivity();
                    break;
            }
        } else {
            openJourneyBuilderActivity();
        }
    }

    /**
     * Differs from navigateToStates only by adding the isNew extra and by leaving the first-launch
     * preference untouched.
     */
    public void navigateToHireFresh() {
        final Intent intent = new Intent(mContext, StateActivity.class);
        intent.putExtra("refresh", false);
        intent.putExtra("isNew", true);
        startActivity(intent);
    }

    public void navigateToStates() {
        // The first-launch flag is stored as false before the state screen is started.
        AuthToken.saveFirstLaunchToPreferences(mContext, false);
        final Intent intent = new Intent(mContext, StateActivity.class);
        intent.putExtra("refresh", false);
        startActivity(intent);
    }

    public void navigateToHelp() {
        final Intent intent = new Intent(mContext, HelpActivity.class);
        startActivity(intent);
    }
}
