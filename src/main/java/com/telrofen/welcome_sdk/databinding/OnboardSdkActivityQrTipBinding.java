/*
 * Inflates the QR tip screen layout and looks up its continue button, top logo, animation view,
 * subtitle and title by ID, all through the static inflate method, which is the only caller of the
 * private constructor. The lookups run in a fixed order and stop at the first missing view, which
 * is reported by resource name in a NullPointerException. When every view is present, the root
 * ConstraintLayout and the five views are stored, and getRoot and getRootLayout both return that
 * root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The binding for the layout {@code onboard_sdk_activity_qr_tip}.
 */
public final class OnboardSdkActivityQrTipBinding implements ViewBinding {

    @NonNull
    /**
     * Inflates the layout and binds its views.
     *
     * @throws NullPointerException if a required view is missing from the layout.
     */
    public static OnboardSdkActivityQrTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root stays detached until the
        // caller adds it to a window or container.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_tip, null, false);
        // Holds the ID of the view being looked up, so a missing one can be reported.
        int id = R.ViewIds.btnContinue;
        // A null result means no view with this ID exists under the root. A view of another class
        // would instead fail the cast with ClassCastException.
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = R.ViewIds.ivLogoTop;
            ImageView logoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoTop != null) {
                id = R.ViewIds.lottieAnimationView;
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (lottieAnimationView != null) {
                    id = R.ViewIds.subtitle;
                    IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.ViewIds.title;
                        IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root is cast only here, after all five lookups, so a root that
                            // is not a ConstraintLayout throws ClassCastException rather than the
                            // missing-view error.
                            return new OnboardSdkActivityQrTipBinding((ConstraintLayout) rootView, continueButton, logoTop, lottieAnimationView, subtitle, title);
                        }
                    }
                }
            }
        }
        // id names the first view that was not found. For example, if the first three lookups
        // succeed and the fourth returns null, id equals R.ViewIds.subtitle, and its
        // package:id/entry name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    /**
     * Returns the root view as a {@link ConstraintLayout}.
     *
     * @return The root view of this binding, which is a {@link ConstraintLayout}.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    private OnboardSdkActivityQrTipBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton continueButton, @NonNull ImageView logoTop, @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.logoTop = logoTop;
        this.lottieAnimationView = lottieAnimationView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * continueButton is the only public view here. The logo, animation and texts are private, so
     * outside code can reach them only through getRoot.
     */
    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    private ImageView logoTop;
    @NonNull
    private IncodeLottieAnimationView lottieAnimationView;
    @NonNull
    private IncodeTextView subtitle;
    @NonNull
    private IncodeTextView title;
    @NonNull
    private final ConstraintLayout rootView;
}
