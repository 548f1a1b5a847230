/*
 * Second front-side tutorial page. newInstance creates the fragment with no arguments, and
 * onCreateView inflates its one layout for the pager. Static counters are shared across all
 * instances and are rewritten on each call, modulo 128.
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

public class TutorialFront2Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int state = 1;
    private static int lastState;

    public static TutorialFront2Fragment newInstance() {
        TutorialFront2Fragment tutorialFront2Fragment = new TutorialFront2Fragment();
        int i = lastState + 35;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 44 / 0;
        }
        return tutorialFront2Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        int i = lastState + 125;
        state = i % 128;
        int layoutId;
        boolean attachToRoot;
        // The layout is the same on either path; only the attachToRoot argument passed to inflate
        // depends on the counter's parity.
        if (i % 2 == 0) {
            layoutId = R.layout.onboard_sdk_fragment_tutorial_front_2;
            attachToRoot = true;
        } else {
            layoutId = R.layout.onboard_sdk_fragment_tutorial_front_2;
            attachToRoot = false;
        }
        // The container supplies layout parameters for the inflated root. The returned view is
        // what the fragment shows on this pager page.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, attachToRoot);
        int i1 = state + 119;
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return inflate;
    }
}
