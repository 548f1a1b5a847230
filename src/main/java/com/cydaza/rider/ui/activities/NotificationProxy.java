/*
 * Decides where a launch should land, starts that screen and finishes itself. It first builds an
 * activity-scope object graph from the application plus an ActivityModule and injects the Session.
 * A logged-in user with a non-empty auth token goes to StateActivity when the session holds
 * journeys, and to BuilderActivity otherwise. Anyone else goes to SplashActivity.
 */
package com.cydaza.rider.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity;
import com.cydaza.rider.ui.activities.journey.states.StateActivity;
import com.cydaza.rider.ui.modules.ActivityModule;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationProxy extends Activity {

    @Inject Session mSession;

    private ObjectGraph activityGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CydazaApplication app = (CydazaApplication) getApplication();

        List<Object> activityScopeModules = new ArrayList<>();
        activityScopeModules.add(new ActivityModule(this));
        activityGraph = app.plus(activityScopeModules);
        // Injection has to happen before the session is read below. Without it, mSession stays
        // null and every launch goes to the splash.
        activityGraph.inject(this);

        final Intent intent;
        if (mSession != null && mSession.getLoggedUser() != null &&
                !TextUtils.isEmpty(mSession.getLoggedUser().getAuthToken())) {
            if (mSession.getJourneys() != null && !mSession.getJourneys().isEmpty()) {
                intent = new Intent(this, StateActivity.class);
            } else {
                intent = new Intent(this, BuilderActivity.class);
                // SINGLE_TOP reuses a builder already on top of the task instead of stacking a
                // second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        } else {
            intent = new Intent(this, SplashActivity.class);
            // NEW_TASK with CLEAR_TOP removes screens above an existing splash in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // Finishing right after the start keeps this activity out of the back stack.
        finish();
    }
}
