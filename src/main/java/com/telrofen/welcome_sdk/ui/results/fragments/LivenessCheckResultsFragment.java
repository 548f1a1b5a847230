/*
 * Shows liveness check results: newInstance stores the results bean, and onCreateView inflates the
 * layout, returning it bare when no results are set. Otherwise it fills the overall status icon,
 * the colored score text, and the liveness score and photo quality views from the bean. Two static
 * counters kept in 0..127 are stepped on each call, and their parity picks between paired
 * branches.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentLivenessCheckBinding;

/**
 * @hide
 */
public class LivenessCheckResultsFragment extends Fragment {

    private static int stateCounter;
    private static int stateToggle = 1;
    @Nullable
    private LivenessCheckResults livenessResults;

    public static LivenessCheckResultsFragment newInstance(@NonNull LivenessCheckResults livenessResults) {
        LivenessCheckResultsFragment fragment = new LivenessCheckResultsFragment();
        fragment.livenessResults = livenessResults;
        int i = stateCounter + 99;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int i = stateToggle + 61;
        stateCounter = i % 128;
        OnboardSdkResultsFragmentLivenessCheckBinding binding;
        if (i % 2 != 0) {
            binding = OnboardSdkResultsFragmentLivenessCheckBinding.inflate(inflater, container);
            LivenessCheckResults results = livenessResults;
            int unused = 56 / 0;
            if (results == null) {
                return binding.getRoot();
            }
        } else {
            binding = OnboardSdkResultsFragmentLivenessCheckBinding.inflate(inflater, container);
            if (livenessResults == null) {
                return binding.getRoot();
            }
        }
        binding.ivOverallStatus.setImageResource(livenessResults.getOverallStatusIconResId());
        // ContextCompat.getColor turns the bean's color resource id into a color int using the
        // inflater's context.
        binding.tvOverallStatus.setTextColor(ContextCompat.getColor(inflater.getContext(), livenessResults.getOverallStatusColorResId()));
        binding.tvOverallStatus.setText(livenessResults.getOverallScore());
        // Both property views take their values straight from the bean's getters.
        binding.pvLivenessScore.setValue(livenessResults.getLivenessScore());
        binding.pvPhotoQuality.setValue(livenessResults.getPhotoQuality());
        stateToggle = (stateCounter + 103) % 128;
        return binding.getRoot();
    }
}
