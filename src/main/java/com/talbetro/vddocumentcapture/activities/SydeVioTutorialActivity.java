/*
 * Hosts a tutorial fragment and reports the outcome to a static listener, which callers set with
 * setTutorialListener before launching. When the activity is created, it sets the layout,
 * registers itself as the fragment's listener and starts a new fragment. The fragment's cancel and
 * complete callbacks forward to the listener and then finish the activity.
 */
package com.talbetro.vddocumentcapture.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetro.activity.ActivityLifecycleAdapter;
import com.talbetro.activity.DasActivity;

import resources.LayoutIds;
import resources.R;

import base.TutorialBaseActivity;

import fragments.TutorialFragment;

public class SydeVioTutorialActivity extends TutorialBaseActivity implements TutorialFragment.TutorialFragmentListener {

    public static TutorialListener tutorialListener;

    public SydeVioTutorialActivity() {
        addActivityLifecycleListener(new ActivityLifecycleAdapter() {
            @Override
            public void onCreated(DasActivity activity, Bundle savedInstanceState) {
                showTutorialFragment(savedInstanceState);
            }
        });
    }

    public static void setTutorialListener(@NonNull TutorialListener tutorialListener) {
        SydeVioTutorialActivity.tutorialListener = tutorialListener;
    }

    public void showTutorialFragment(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutIds.TUTORIAL);

        TutorialFragment fragment = new TutorialFragment();
        // The listener is set through a static method on the fragment class, not on the new
        // instance.
        TutorialFragment.setListener(this);
        startFragment(R.id.tutorial_container, fragment);
    }

    @Override
    public void cancelTutorial() {
        tutorialListener.onCancelled();
        finish();
    }

    @Override
    public void onBackPressed() {
        // A back press runs the default handling and also reports a cancellation to the listener.
        super.onBackPressed();
        cancelTutorial();
    }

    @Override
    public void completeTutorial() {
        tutorialListener.onCompleted();
        finish();
    }

    public interface TutorialListener {
        void onCompleted();

        void onCancelled();
    }
}
