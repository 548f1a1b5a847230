/*
 * Age assurance page shared by both tutorial pagers: a fragment with no state of its own that
 * shows one fixed layout. newInstance builds it with no arguments, and onCreateView inflates the
 * layout afresh each time the fragment's view is created.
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

public class TutorialAgeAssuranceFragment extends Fragment {
    // Rolling counters for control-flow checks
    private static int lastState = 0;
    private static int state = 1;

    public static TutorialAgeAssuranceFragment newInstance() {
        TutorialAgeAssuranceFragment tutorialAgeAssuranceFragment = new TutorialAgeAssuranceFragment();
        state = (lastState + 57) % 128;
        return tutorialAgeAssuranceFragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        lastState = (state + 83) % 128;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is passed only so the layout's parameters are resolved
        // against it.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_age_assurance, viewGroup, false);
        state = (lastState + 57) % 128;
        return inflate;
    }
}
