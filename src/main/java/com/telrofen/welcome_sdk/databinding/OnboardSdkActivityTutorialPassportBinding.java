/*
 * Inflates the passport tutorial layout into a binding with two buttons, a guideline, a logo
 * image, a page indicator and a ViewPager under a ConstraintLayout root. Callers reach the two
 * buttons and the pager through public fields; the guideline, logo and indicator are held
 * privately. inflate throws when a view is missing instead of returning a partial binding.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkActivityTutorialPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSkip;

  @NonNull
  private Guideline buttonsGuideline;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from inflate after each child has been checked for null.
   */
  private OnboardSdkActivityTutorialPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnSkip,
      @NonNull Guideline buttonsGuideline, @NonNull ImageView ivLogoTop,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.buttonsGuideline = buttonsGuideline;
    this.ivLogoTop = ivLogoTop;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the root widened to View; getRootLayout returns the
   * identical reference.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityTutorialPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching to a parent, so the returned view stays detached until the caller
    // adds it somewhere.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_passport, null, false);
    // The nested checks run in the order btnContinue, btnSkip, buttonsGuideline, ivLogoTop,
    // pageIndicatorView, viewPager. id always holds the one being tried, so if only viewPager is
    // absent, the error reports viewPager after five successful lookups.
    int id  = ViewIds.btnContinue;
    IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id  = ViewIds.btnSkip;
      IncodeButton btnSkip = ViewBindings.findChildViewById(view, id);
      if (btnSkip != null) {
        id  = ViewIds.buttonsGuideline;
        Guideline buttonsGuideline = ViewBindings.findChildViewById(view, id);
        if (buttonsGuideline != null) {
          id  = ViewIds.ivLogoTop;
          ImageView ivLogoTop = ViewBindings.findChildViewById(view, id);
          if (ivLogoTop != null) {
            id  = ViewIds.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(view, id);
            if (pageIndicatorView != null) {
              id  = ViewIds.viewPager;
              ViewPager viewPager = ViewBindings.findChildViewById(view, id);
              if (viewPager != null) {
                return new OnboardSdkActivityTutorialPassportBinding((ConstraintLayout) view,
                    btnContinue, btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    // A missing child is treated as a layout mismatch and surfaces as a NullPointerException
    // rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
