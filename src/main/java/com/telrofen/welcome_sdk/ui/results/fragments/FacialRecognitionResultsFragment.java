/*
 * Shows the outcome of a face comparison: the overall score and status icon, a match or mismatch
 * label, the selfie and document images, and whether the person is an existing user. newInstance
 * stores the three inputs in fields, and onCreateView reads them once to fill a freshly inflated
 * binding. The score, the labels and both image requests depend on the overall score/status pair
 * being present. The existing-user row is filled whenever a results object exists.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import b3.f;

import c3.h;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {
    /**
     * The input fields are set only by newInstance; onCreateView reads them and does not change
     * them.
     */
    private File selfieFile;
    private File documentFile;
    private FacialRecognitionResults facialResults;

    /**
     * Any argument may be null; a null facialResults makes onCreateView return the layout exactly
     * as inflated.
     */
    public static FacialRecognitionResultsFragment newInstance(File selfieFile, File documentFile,
                                                               FacialRecognitionResults facialResults) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.selfieFile = selfieFile;
        fragment.documentFile = documentFile;
        fragment.facialResults = facialResults;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(inflater, container);
        if (facialResults != null) {
            // Only this block needs the overall score/status pair; if the pair is null, the icon,
            // score, match label and both images stay at their layout defaults, but the
            // existing-user row below is still set.
            if (facialResults.getOverallScoreAndResultStatus() != null) {
                binding.statusIcon.setImageResource(facialResults.getOverallStatusIconResId());
                binding.scoreText.setTextColor(ContextCompat.getColor(inflater.getContext(), facialResults.getOverallStatusColorResId()));
                binding.scoreText.setText(facialResults.getOverallScore());
                // A positive overall status picks the match string; any other status picks the
                // mismatch string.
                binding.matchText.setText(facialResults.getOverallStatusIsPositive() ? R.string.onboard_sdk_facial_recognition_match : R.string.onboard_sdk_facial_recognition_mismatch);
                ((RequestBuilder)
                        ((RequestBuilder) Glide
                                .v(this)
                                .r(selfieFile)
                                .g0(true)
                                .f(l2.j_2.b))
                        .V(R.drawable.onboard_sdk_placeholder_face))
                        .z0(binding.selfieImage);

                ((RequestBuilder)
                        ((RequestBuilder) Glide
                                .v(this)
                                .r(documentFile)
                                .g0(true))
                        .f(l2.j_2.b))
                        .n0(new f<Drawable>() {
                            // Both callbacks return false, and only the ready callback does any
                            // work.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, h<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, h<Drawable> target, j2.a_2 dataSource, boolean b) {
                                // INVISIBLE rather than GONE keeps the loading view's space in the
                                // layout; if loading fails, the loading view stays visible.
                                binding.documentLoadingView.setVisibility(View.INVISIBLE);
                                return false;
                            }
                        })
                        .z0(binding.documentImage);
            }

            int resultResource;
            // Maps the boolean to a yes or no label for the existing-user row.
            if (facialResults.isExistingUser()) {
                resultResource = R.string.onboard_sdk_results_yes;
            } else {
                resultResource = R.string.onboard_sdk_results_no;
            }
            String text = getString(resultResource);
            // The status runs opposite to the label: an existing user shows "yes" with FAIL, and a
            // new user shows "no" with OK.
            ResultsStatus status = facialResults.isExistingUser() ? ResultsStatus.FAIL : ResultsStatus.OK;
            binding.existingUserProperty.setValue(new Pair<>(text, status));
        }
        return binding.getRoot();
    }
}
