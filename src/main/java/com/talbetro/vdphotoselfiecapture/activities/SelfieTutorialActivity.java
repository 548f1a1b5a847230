/*
 * Runs the selfie tutorial screen by tying its steps to lifecycle callbacks that are registered in
 * the constructor. On create it reads the configured orientation and builds the layout and
 * receiver. On resume it applies the orientation, keeps the screen on, registers the receiver and
 * shows the tutorial fragment. Pause undoes the registration and the screen flag, and destroy
 * drops the receiver. A fragment-finished or force-stop broadcast ends in closeTutorial, which
 * passes a result intent and a finish callback to startWithCallback.
 */
package com.talbetro.vdphotoselfiecapture.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.config2.BaseConfiguration;

import app.display.ScreenOrientation;

import app.lifecycle2.BaseActivity2;
import app.lifecycle2.LifecycleAdapter;

import app.logging4.Loggers;
import logging.Logger2;


import app.selfie.capture.RalbeZoScreen;

import selfieui.R;

import app.selfie.ui2.SelfieTutorialFragment;

import com.zenratro.config.InvalidDisplayOrientationException;
import com.zenratro.config.PropertyNameNotFoundException;

import java.util.Arrays;
import java.util.Objects;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class SelfieTutorialActivity extends RalbeZoScreen {
    public static final String TAG = SelfieTutorialActivity.class.getSimpleName();

    /**
     * Set in initScreen and nulled in clearReceiver. startTutorial and stopTutorial register and
     * unregister this same instance.
     */
    public BroadcastReceiver tutorialReceiver = null;
    /**
     * Applied on create and again on every resume. It stays portrait when the configuration cannot
     * be read.
     */
    public int orientation2 = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Callbacks are wired here rather than in lifecycle overrides: create runs initScreen, resume
     * runs startTutorial, pause runs stopTutorial and destroy runs clearReceiver.
     */
    public SelfieTutorialActivity() {
        addListener(new LifecycleAdapter() {
            @Override
            public void onCreated(BaseActivity2 activity, Bundle savedInstanceState) {
                initScreen();
            }

            @Override
            public void onResumed(BaseActivity2 activity) {
                startTutorial();
            }

            @Override
            public void onPaused(BaseActivity2 activity) {
                stopTutorial();
            }

            @Override
            public void onDestroyed(BaseActivity2 activity) {
                clearReceiver();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back ends the tutorial with a false result and does not call the superclass handler.
        Loggers.logTagFormatted(app.logging4.Logger2.LogTag.CLOSE, "BACK button called in: %s", TAG);
        closeTutorial(false);
    }

    /**
     * Stores the result under a key equal to the action name and hands the intent and runnable to
     * startWithCallback.
     */
    public final void sendResultBroadcast(boolean result, Runnable runnable) {
        // This action differs from both actions in registerReceivers, so this activity's own
        // receiver does not react to it.
        final Intent intent = new Intent("com.zenratro.ralbeZo.selfieTutorialActivity.tutorialFinished");
        intent.putExtra("com.zenratro.ralbeZo.selfieTutorialActivity.tutorialFinished", result);
        startWithCallback(intent, runnable);
    }

    private void registerReceivers() {
        registerReceiverForActions(tutorialReceiver, Arrays.asList(
                "com.talbetro.ralbeZo.forceStop",
                "com.zenratro.ralbeZo.selfieTutorialFragment.tutorialFinished"
        ));
    }

    /**
     * Runs from onCreated. It must come before startTutorial because it builds the receiver that
     * registerReceivers needs.
     */
    public void initScreen() {
        BaseConfiguration config = getConfiguration();

        try {
            ScreenOrientation orientation = config.getDisplayOrientation("screenorientation");
            // Any value other than PORTRAIT, for example LANDSCAPE, maps to
            // SCREEN_ORIENTATION_LANDSCAPE.
            if (orientation == ScreenOrientation.PORTRAIT) {
                orientation2 = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation2 = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }

            viewModel.setDisplayOrientation(orientation);
        } catch (PropertyNameNotFoundException | InvalidDisplayOrientationException e) {
            Logger2.e(TAG, e);
        }

        setRequestedOrientation(orientation2);

        setContentView(R.layout.activity_selfie_tutorial);

        tutorialReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without an action throws here rather than reaching the default branch.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "com.zenratro.ralbeZo.selfieTutorialFragment.tutorialFinished":
                        // A missing extra counts as true.
                        boolean result = intent.getBooleanExtra(
                                "com.zenratro.ralbeZo.selfieTutorialFragment.tutorialFinished", true);
                        finishTutorial(SelfieTutorialActivity.this, result);
                        break;

                    case "com.talbetro.ralbeZo.forceStop":
                        // If the activity receives a force stop intent, the tutorial will be interrupted
                        finishTutorial(SelfieTutorialActivity.this, false);
                        break;

                    default:
                        break; // Nothing to do
                }
            }
        };
    }

    public void clearReceiver() {
        tutorialReceiver = null;
    }

    public final void closeTutorial(boolean back) {
        sendResultBroadcast(back, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    public static void finishTutorial(SelfieTutorialActivity activity, boolean back) {
        activity.closeTutorial(back);
    }

    /**
     * Reverses the registration and screen-on flag from startTutorial, so each pause balances the
     * preceding resume.
     */
    public void stopTutorial() {
        unregisterTrackedReceiver(tutorialReceiver);
        clearKeepScreenOn();
    }

    public void startTutorial() {
        // The orientation is reapplied on each resume, not only on create.
        setRequestedOrientation(orientation2);
        keepScreenOn();
        enableNfcReaderMode();

        registerReceivers();
        showTutorialFragment();
    }

    public void showTutorialFragment() {
        // A new fragment instance is shown on every resume.
        showFragment(R.id.selfiePreviewContainer, new SelfieTutorialFragment());
    }

}
