/*
 * Binds an already-inflated ConstraintLayout tree for the speech-to-text failure instructions: a
 * try-again button, a title, three numbered lines with three indicators, and two connector views.
 * bind checks all ten children in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that view's resource name. Only the button is public; the other views
 * are kept in private fields. Both getRoot and getRootLayout return the same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton tryAgainButton;

  @NonNull
  private IncodeTextView line1;

  @NonNull
  private IncodeTextView line2;

  @NonNull
  private IncodeTextView line3;

  @NonNull
  private IncodeTextView title;

  @NonNull
  private IncodeTextView indicator1;

  @NonNull
  private IncodeTextView indicator2;

  @NonNull
  private IncodeTextView indicator3;

  @NonNull
  private View connectorBottom;

  @NonNull
  private View connectorBottom2;

  private OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton tryAgainButton, @NonNull IncodeTextView line1,
      @NonNull IncodeTextView line2, @NonNull IncodeTextView line3, @NonNull IncodeTextView title,
      @NonNull IncodeTextView indicator1, @NonNull IncodeTextView indicator2,
      @NonNull IncodeTextView indicator3, @NonNull View connectorBottom,
      @NonNull View connectorBottom2) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.title = title;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.connectorBottom = connectorBottom;
    this.connectorBottom2 = connectorBottom2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and only the earliest missing view is reported. For
    // example, if both line2 and the title are absent, the exception names
    // containerTextToSpeechFailureLine2 because that check comes first.
    missingId: {
      // The button is looked up under btnTryAgain but stored in tryAgainButton, so the field name
      // and the id differ.
      id = R.ViewIds.btnTryAgain;
      IncodeButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.ViewIds.containerTextToSpeechFailureLine1;
      IncodeTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.containerTextToSpeechFailureLine2;
      IncodeTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.containerTextToSpeechFailureLine3;
      IncodeTextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.ViewIds.containerTextToSpeechFailureTitle;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.indicatorNumber1;
      IncodeTextView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.ViewIds.indicatorNumber2;
      IncodeTextView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.ViewIds.indicatorNumber3;
      IncodeTextView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // Both connectors are typed as plain View, so any view class under these ids passes the
      // check.
      id = R.ViewIds.viewConnectorBottom;
      View connectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom == null) {
        break missingId;
      }

      id = R.ViewIds.viewConnectorBottom2;
      View connectorBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom2 == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException instead of the missing-view message.
      return new OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding((ConstraintLayout) rootView,
          tryAgainButton, line1, line2, line3, title, indicator1, indicator2, indicator3,
          connectorBottom, connectorBottom2);
    }
    // Reached only through a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
