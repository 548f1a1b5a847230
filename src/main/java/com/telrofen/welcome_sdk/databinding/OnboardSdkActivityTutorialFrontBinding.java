/*
 * Inflates the front tutorial screen and keeps typed handles on its root and six required
 * children: two buttons, a guideline, a logo image, a page indicator and a ViewPager. Only
 * btnContinue, btnSkip and viewPager are public; the binding keeps the rest private. inflate looks
 * up each child in a fixed order and throws if any is absent, so a returned binding always has
 * every reference set.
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

public final class OnboardSdkActivityTutorialFrontBinding implements ViewBinding {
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

  private OnboardSdkActivityTutorialFrontBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same object as getRoot, typed so that no cast to ConstraintLayout is needed.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityTutorialFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so its XML layout params are not
    // applied against a container. The caller must add the view or set it as content itself.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_front, null, false);
    // Each lookup first stores its id here, so on a miss id names the first view not found. For
    // example, a missing buttonsGuideline leaves id equal to ViewIds.buttonsGuideline, even though
    // both buttons were found.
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
                // The cast assumes the layout's root element is a ConstraintLayout; any other root
                // type fails here with a ClassCastException.
                return new OnboardSdkActivityTutorialFrontBinding((ConstraintLayout) view,
                    btnContinue, btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
