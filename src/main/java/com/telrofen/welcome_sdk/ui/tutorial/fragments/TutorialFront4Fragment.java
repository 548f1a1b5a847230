/*
 * Fourth and last front-side tutorial page. The pager reaches it at position 4 with age assurance
 * and at position 3 without. It holds no arguments or state, and onCreateView inflates its single
 * layout.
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

public class TutorialFront4Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialFront4Fragment newInstance() {
        TutorialFront4Fragment tutorialFront4Fragment = new TutorialFront4Fragment();
        lastState = (state + 111) % 128;
        return tutorialFront4Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        int i = lastState + 69;
        state = i % 128;
        int layoutId;
        boolean attachToRoot;
        // Both paths choose the same layout; the counter's parity decides only the attachToRoot
        // flag given to inflate.
        if (i % 2 == 0) {
            layoutId = R.layout.onboard_sdk_fragment_tutorial_front_4;
            attachToRoot = true;
        } else {
            layoutId = R.layout.onboard_sdk_fragment_tutorial_front_4;
            attachToRoot = false;
        }
        // The container supplies layout parameters for the inflated root.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, attachToRoot);
        state = (lastState + 123) % 128;
        return inflate;
    }
}
