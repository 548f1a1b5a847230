/*
 * Last passport tutorial page, which the pager shows at position 4 with age assurance or position
 * 3 without. It holds no arguments, and onCreateView inflates one fixed layout.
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

public class TutorialPassport4Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialPassport4Fragment newInstance() {
        TutorialPassport4Fragment tutorialPassport4Fragment = new TutorialPassport4Fragment();
        int i = state + 93;
        lastState = i % 128;
        if (i % 2 != 0) {
            int i1 = 39 / 0;
        }
        return tutorialPassport4Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        state = (lastState + 101) % 128;
        // The view is returned unattached, so the fragment manager can place it in the pager's
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, viewGroup, false);
        state = (lastState + 17) % 128;
        return inflate;
    }
}
