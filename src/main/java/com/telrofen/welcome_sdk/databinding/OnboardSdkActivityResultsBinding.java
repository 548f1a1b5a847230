/*
 * Inflates the results screen layout, whose root is a FrameLayout rather than a ConstraintLayout,
 * and looks up fourteen child views by ID. These are an app bar and coordinator layout, an avatar
 * container, image and status icon, a progress bar, container and text, a tab layout with a view
 * pager, name and score texts, and done and report buttons. The static inflate method is the only
 * caller of the private constructor. It checks each view in order and returns a binding only when
 * all fourteen are present; otherwise it throws an exception naming the first missing one. getRoot
 * and getRootLayout both return the rootLayout field, which holds the inflated root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The binding for the layout {@code onboard_sdk_activity_results}.
 */
public final class OnboardSdkActivityResultsBinding implements ViewBinding {

    @NonNull
    /**
     * Inflates the layout and binds its views.
     *
     * @throws NullPointerException if a required view is missing from the layout.
     */
    public static OnboardSdkActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root of the returned binding must be
        // added to a window or container by the caller.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_results, null, false);
        // Holds the ID of the view being looked up, so a missing one can be reported.
        int id = R.ViewIds.appBarLayout;
        // The cast only checks the class of the found view, so a layout that puts a different
        // class at this ID throws ClassCastException instead of producing the missing-view
        // message.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.ViewIds.btnDone;
            IncodeButton doneButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (doneButton != null) {
                id = R.ViewIds.btnReport;
                IncodeButton reportButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
                if (reportButton != null) {
                    id = R.ViewIds.containerAvatar;
                    FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (containerAvatar != null) {
                        id = R.ViewIds.coordinatorLayout;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                        if (coordinatorLayout != null) {
                            id = R.ViewIds.ivAvatar;
                            RoundedCornersFixedWidthSquareImage avatarImage = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                id = R.ViewIds.ivAvatarStatus;
                                ImageView avatarStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (avatarStatus != null) {
                                    // IDs are used exactly as declared, underscores included, so
                                    // if an ID in R.ViewIds is renamed, this line stops compiling
                                    // instead of failing at run time.
                                    id = R.ViewIds.pb_preparing;
                                    ProgressBar preparingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (preparingProgress != null) {
                                        id = R.ViewIds.progressContainer;
                                        LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (progressContainer != null) {
                                            id = R.ViewIds.tabLayout;
                                            PersistentIconsTabLayout tabLayout = (PersistentIconsTabLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (tabLayout != null) {
                                                id = R.ViewIds.tvName;
                                                TextViewName nameText = (TextViewName) ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = R.ViewIds.tv_progress;
                                                    IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (progressText != null) {
                                                        id = R.ViewIds.tvScore;
                                                        IncodeTextView scoreText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (scoreText != null) {
                                                            id = R.ViewIds.viewPager;
                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                            if (viewPager != null) {
                                                                // Reached only when all fourteen views are present.
                                                                // The root is cast to FrameLayout at this point, so
                                                                // a different root class fails with
                                                                // ClassCastException after the lookups.
                                                                return new OnboardSdkActivityResultsBinding((FrameLayout) rootView, appBarLayout, doneButton, reportButton, containerAvatar, coordinatorLayout, avatarImage, avatarStatus, preparingProgress, progressContainer, tabLayout, nameText, progressText, scoreText, viewPager);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null. For example, if the first seven
        // views are found and pb_preparing is missing, the message ends in the resource name for
        // R.ViewIds.pb_preparing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    /**
     * Returns {@code rootLayout}, a {@link FrameLayout}.
     *
     * @return The root view of this binding, which is a {@link FrameLayout}.
     */
    public final FrameLayout getRootLayout() {
        // Returns the stored root typed as FrameLayout, the same object getRoot returns.
        return this.rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Argument order must match the call in inflate. doneButton and reportButton are both
     * IncodeButton, progressText and scoreText are both IncodeTextView, and rootLayout and
     * containerAvatar are both FrameLayout, so a swap would compile but bind the wrong view.
     */
    private OnboardSdkActivityResultsBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull IncodeButton doneButton, @NonNull IncodeButton reportButton, @NonNull FrameLayout containerAvatar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedCornersFixedWidthSquareImage avatarImage, @NonNull ImageView avatarStatus, @NonNull ProgressBar preparingProgress, @NonNull LinearLayout progressContainer, @NonNull PersistentIconsTabLayout tabLayout, @NonNull TextViewName nameText, @NonNull IncodeTextView progressText, @NonNull IncodeTextView scoreText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.doneButton = doneButton;
        this.reportButton = reportButton;
        this.containerAvatar = containerAvatar;
        this.coordinatorLayout = coordinatorLayout;
        this.avatarImage = avatarImage;
        this.avatarStatus = avatarStatus;
        this.preparingProgress = preparingProgress;
        this.progressContainer = progressContainer;
        this.tabLayout = tabLayout;
        this.nameText = nameText;
        this.progressText = progressText;
        this.scoreText = scoreText;
        this.viewPager = viewPager;
    }

    /**
     * The public fields give callers the views they use after inflation. preparingProgress,
     * progressText, appBarLayout and containerAvatar are private, so they can be reached from
     * outside only through the view tree under getRoot.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage avatarImage;
    @NonNull
    public final ImageView avatarStatus;
    @NonNull
    private ProgressBar preparingProgress;
    @NonNull
    public final IncodeButton reportButton;
    @NonNull
    public final IncodeButton doneButton;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final PersistentIconsTabLayout tabLayout;
    @NonNull
    public final TextViewName nameText;
    @NonNull
    private IncodeTextView progressText;
    @NonNull
    private AppBarLayout appBarLayout;
    @NonNull
    public final IncodeTextView scoreText;
    @NonNull
    private FrameLayout containerAvatar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Final and set once in the constructor from the inflated root, so getRoot and getRootLayout
     * always return the same FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;
}
