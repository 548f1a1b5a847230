/*
 * First passport tutorial page: a fragment built with no arguments whose onCreateView inflates one
 * fixed layout. The static counters it updates are shared by every instance of the class.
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

public class TutorialPassport1Fragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialPassport1Fragment newInstance() {
        TutorialPassport1Fragment tutorialPassport1Fragment = new TutorialPassport1Fragment();
        int i = lastState + 25;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return tutorialPassport1Fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        state = (lastState + 91) % 128;
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container. The container is passed so the root's layout parameters come from it.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, viewGroup, false);
        int i = lastState + 7;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return inflate;
    }
}
