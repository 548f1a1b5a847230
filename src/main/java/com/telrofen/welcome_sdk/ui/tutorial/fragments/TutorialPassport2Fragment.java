/*
 * Second passport tutorial page. newInstance creates a fragment without arguments, and
 * onCreateView inflates its single layout for the pager to display.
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

public class TutorialPassport2Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialPassport2Fragment newInstance() {
        TutorialPassport2Fragment tutorialPassport2Fragment = new TutorialPassport2Fragment();
        int i = lastState + 43;
        state = i % 128;
        if (i % 2 == 0) {
            int i2 = 92 / 0;
        }
        return tutorialPassport2Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        state = (lastState + 13) % 128;
        // Not attached to the container here; adding the view is left to the fragment manager
        // after onCreateView returns it.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_2, viewGroup, false);
        int i = state + 13;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return inflate;
    }
}
