/*
 * Third passport tutorial page: a fragment with no arguments that inflates one fixed layout
 * whenever its view is created.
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

public class TutorialPassport3Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialPassport3Fragment newInstance() {
        TutorialPassport3Fragment tutorialPassport3Fragment = new TutorialPassport3Fragment();
        int i = lastState + 119;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return tutorialPassport3Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        lastState = (state + 101) % 128;
        // Passing the container with attachToRoot false gives the root correct layout parameters
        // without adding it. The fragment manager adds the view after onCreateView returns.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, viewGroup, false);
        state = (lastState + 93) % 128;
        return inflate;
    }
}
