/*
 * Third front-side tutorial page: a fragment with no arguments that inflates one fixed layout each
 * time its view is created.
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

public class TutorialFront3Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialFront3Fragment newInstance() {
        TutorialFront3Fragment tutorialFront3Fragment = new TutorialFront3Fragment();
        lastState = (state + 47) % 128;
        return tutorialFront3Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        state = (lastState + 59) % 128;
        // Inflates without attaching, leaving the fragment manager to insert the view into the
        // pager's container. The container argument still sizes the root from its layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, viewGroup, false);
        int i = lastState + 67;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return inflate;
    }
}
