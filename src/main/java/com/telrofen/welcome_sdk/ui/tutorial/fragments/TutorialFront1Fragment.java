/*
 * First front-side tutorial page: a fragment with no arguments or state that inflates a single
 * fixed layout whenever its view is created.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront1Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState;
    private static int state = 1;

    public static TutorialFront1Fragment newInstance() {
        TutorialFront1Fragment tutorialFront1Fragment = new TutorialFront1Fragment();
        state = (lastState + 125) % 128;
        return tutorialFront1Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        lastState = (state + 15) % 128;
        // Not attached here, since the fragment manager places the returned view into the
        // container. Attaching it here would add it to the container a second time.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, viewGroup, false);
        state = (lastState + 75) % 128;
        return inflate;
    }
}
