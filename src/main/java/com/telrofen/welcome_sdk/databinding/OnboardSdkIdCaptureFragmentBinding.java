/*
 * Inflates the ID capture fragment layout and binds its camera PreviewView, image preview, four
 * image buttons, the lens-switch button, a text view and a tool box container. The static inflate
 * looks up nine children in a fixed order and hands them positionally to the private constructor.
 * If any child is missing, it throws with that child's resource name instead. Several fields are
 * named differently from their layout IDs, and four parameters share the ImageButton type, so
 * argument order alone decides which button each field gets. The root is available as a
 * ConstraintLayout or a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkIdCaptureFragmentBinding implements ViewBinding {
    /**
     * Holds the child with ID capture.
     */
    @NonNull
    public final ImageButton captureButton;
    /**
     * Holds the child with ID document.
     */
    @NonNull
    public final ImageButton documentButton;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    private TextView onboardSdkTextView;
    /**
     * Holds the camera preview with ID preview.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the child with ID selfie.
     */
    @NonNull
    public final ImageButton selfieButton;
    /**
     * Holds the child with ID simple.
     */
    @NonNull
    public final ImageButton simpleButton;
    /**
     * Holds the child with ID switchLenses, typed as a plain Button unlike the other four buttons.
     */
    @NonNull
    public final Button switchLensesButton;
    @NonNull
    private FrameLayout toolBox;

    /**
     * Four ImageButton parameters sit among the others. Reordering them, or the call in inflate,
     * would still compile but attach each field to the wrong button.
     */
    private OnboardSdkIdCaptureFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton captureButton, @NonNull ImageButton documentButton, @NonNull ImageView imagePreview, @NonNull TextView onboardSdkTextView, @NonNull PreviewView previewView, @NonNull ImageButton selfieButton, @NonNull ImageButton simpleButton, @NonNull Button switchLensesButton, @NonNull FrameLayout toolBox) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.documentButton = documentButton;
        this.imagePreview = imagePreview;
        this.onboardSdkTextView = onboardSdkTextView;
        this.previewView = previewView;
        this.selfieButton = selfieButton;
        this.simpleButton = simpleButton;
        this.switchLensesButton = switchLensesButton;
        this.toolBox = toolBox;
    }

    @NonNull
    public static OnboardSdkIdCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        int id = R.layout.onboard_sdk_id_capture_fragment;
        // The parent only supplies layout params; with attachToRoot false, the caller must attach
        // the returned root itself.
        View rootView = inflater.inflate(id, parent, false);

        // Each step reassigns viewId before the lookup, so a failure at any depth leaves the
        // missing view's ID in viewId.
        int viewId = R.id.capture;
        ImageButton captureButton = (ImageButton)ViewBindings.findChildViewById(rootView, viewId);
        if (captureButton != null) {
            viewId = R.id.document;
            ImageButton documentButton = (ImageButton)ViewBindings.findChildViewById(rootView, viewId);
            if (documentButton != null) {
                viewId = R.id.imagePreview;
                ImageView imagePreview = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                if (imagePreview != null) {
                    viewId = R.id.onboard_sdk_textview;
                    TextView onboardSdkTextView = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                    if (onboardSdkTextView != null) {
                        viewId = R.id.preview;
                        PreviewView previewView = (PreviewView)ViewBindings.findChildViewById(rootView, viewId);
                        if (previewView != null) {
                            viewId = R.id.selfie;
                            ImageButton selfieButton = (ImageButton)ViewBindings.findChildViewById(rootView, viewId);
                            if (selfieButton != null) {
                                viewId = R.id.simple;
                                ImageButton simpleButton = (ImageButton)ViewBindings.findChildViewById(rootView, viewId);
                                if (simpleButton != null) {
                                    viewId = R.id.switchLenses;
                                    Button switchLensesButton = (Button)ViewBindings.findChildViewById(rootView, viewId);
                                    if (switchLensesButton != null) {
                                        viewId = R.id.toolBox;
                                        FrameLayout toolBox = (FrameLayout)ViewBindings.findChildViewById(rootView, viewId);
                                        if (toolBox != null) {
                                            // Reached only after all nine lookups return non-null
                                            // views; the root cast requires a ConstraintLayout.
                                            return new OnboardSdkIdCaptureFragmentBinding((ConstraintLayout)rootView, captureButton, documentButton, imagePreview, onboardSdkTextView, previewView, selfieButton, simpleButton, switchLensesButton, toolBox);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if switchLenses is missing, the first seven lookups pass and viewId is
        // R.id.switchLenses, whose resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
