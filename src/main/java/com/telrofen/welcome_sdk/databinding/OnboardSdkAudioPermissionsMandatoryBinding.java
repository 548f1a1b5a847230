/*
 * Inflates the mandatory audio permission screen with no parent and binds it. inflate builds the
 * tree, looks up 21 required children by id in a fixed order, and passes them with the root to the
 * private constructor. The root ScrollView is also passed as scrollView, so that field,
 * rootScrollView and getRoot all refer to one view. The first lookup that returns null leaves the
 * labeled block and ends in a NullPointerException naming that id; ids after it are never checked.
 * Only openSettingsButton is public; the other child references are private to the binding.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAudioPermissionsMandatoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * The only child reference reachable from outside the class; it holds the view with id
   * btnOpenSettings.
   */
  @NonNull
  public final IncodeButton openSettingsButton;

  /**
   * The root ScrollView again, not a separate child view.
   */
  @NonNull
  private ScrollView scrollView;

  /**
   * Holds horizontalLine1; the next three fields hold horizontalLine2 to horizontalLine4. They are
   * typed as plain View, so any view class under those ids satisfies the lookup.
   */
  @NonNull
  private View horizontalLine1;

  @NonNull
  private View horizontalLine2;

  @NonNull
  private View horizontalLine3;

  @NonNull
  private View horizontalLine4;

  /**
   * Holds imgSettings, and switchToggleIcon holds imgSwitchToggle. The generic lookup result is
   * assigned to ImageView, so a different view class under those ids fails with
   * ClassCastException.
   */
  @NonNull
  private ImageView settingsIcon;

  @NonNull
  private ImageView switchToggleIcon;

  @NonNull
  private IncodeTextView disclaimerText;

  /**
   * instructionItemN holds tvInstructionsListItemN, and instructionNumberN holds
   * tvInstructionsListItemOrderNumberN, for N from 1 to 5; the layout must contain all ten.
   */
  @NonNull
  private IncodeTextView instructionItem1;

  @NonNull
  private IncodeTextView instructionItem2;

  @NonNull
  private IncodeTextView instructionItem3;

  @NonNull
  private IncodeTextView instructionItem4;

  @NonNull
  private IncodeTextView instructionItem5;

  @NonNull
  private IncodeTextView instructionNumber1;

  @NonNull
  private IncodeTextView instructionNumber2;

  @NonNull
  private IncodeTextView instructionNumber3;

  @NonNull
  private IncodeTextView instructionNumber4;

  @NonNull
  private IncodeTextView instructionNumber5;

  /**
   * Holds tvInstructionsListTitle; subtitleText and titleText hold tvSubtitle and tvTitle.
   */
  @NonNull
  private IncodeTextView instructionsTitle;

  @NonNull
  private IncodeTextView subtitleText;

  @NonNull
  private IncodeTextView titleText;

  private OnboardSdkAudioPermissionsMandatoryBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton openSettingsButton, @NonNull ScrollView scrollView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull View horizontalLine4, @NonNull ImageView settingsIcon,
      @NonNull ImageView switchToggleIcon, @NonNull IncodeTextView disclaimerText,
      @NonNull IncodeTextView instructionItem1, @NonNull IncodeTextView instructionItem2,
      @NonNull IncodeTextView instructionItem3, @NonNull IncodeTextView instructionItem4,
      @NonNull IncodeTextView instructionItem5, @NonNull IncodeTextView instructionNumber1,
      @NonNull IncodeTextView instructionNumber2, @NonNull IncodeTextView instructionNumber3,
      @NonNull IncodeTextView instructionNumber4, @NonNull IncodeTextView instructionNumber5,
      @NonNull IncodeTextView instructionsTitle, @NonNull IncodeTextView subtitleText,
      @NonNull IncodeTextView titleText) {
    // Only stores references. The constructor is private, so only inflate calls it, after every
    // argument has been checked non-null.
    this.rootScrollView = rootView;
    this.openSettingsButton = openSettingsButton;
    this.scrollView = scrollView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.settingsIcon = settingsIcon;
    this.switchToggleIcon = switchToggleIcon;
    this.disclaimerText = disclaimerText;
    this.instructionItem1 = instructionItem1;
    this.instructionItem2 = instructionItem2;
    this.instructionItem3 = instructionItem3;
    this.instructionItem4 = instructionItem4;
    this.instructionItem5 = instructionItem5;
    this.instructionNumber1 = instructionNumber1;
    this.instructionNumber2 = instructionNumber2;
    this.instructionNumber3 = instructionNumber3;
    this.instructionNumber4 = instructionNumber4;
    this.instructionNumber5 = instructionNumber5;
    this.instructionsTitle = instructionsTitle;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public final ScrollView getRootScrollView() {
    // Returns the same object as getRoot, typed as ScrollView.
    return rootScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static OnboardSdkAudioPermissionsMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent, the root's layout_ attributes from XML produce no LayoutParams; whoever
    // attaches the returned root has to supply them.
    View rootView = inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, null, false);
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btnOpenSettings;
      IncodeButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // The cast occurs after the first lookup, so a root that is not a ScrollView throws
      // ClassCastException here only if btnOpenSettings was found.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups run in this fixed order. If horizontalLine2 and tvTitle were both missing, only
      // horizontalLine2 would be reported.
      id = R.ViewIds.horizontalLine1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.horizontalLine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.horizontalLine3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.ViewIds.horizontalLine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.ViewIds.imgSettings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.ViewIds.imgSwitchToggle;
      ImageView switchToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvDisclaimer;
      IncodeTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItem1;
      IncodeTextView instructionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionItem1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItem2;
      IncodeTextView instructionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionItem2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItem3;
      IncodeTextView instructionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionItem3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItem4;
      IncodeTextView instructionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (instructionItem4 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItem5;
      IncodeTextView instructionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (instructionItem5 == null) {
        break missingId;
      }

      // The order-number views are checked only after all five item views are found, so a missing
      // item hides any missing number.
      id = R.ViewIds.tvInstructionsListItemOrderNumber1;
      IncodeTextView instructionNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItemOrderNumber2;
      IncodeTextView instructionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItemOrderNumber3;
      IncodeTextView instructionNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItemOrderNumber4;
      IncodeTextView instructionNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber4 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListItemOrderNumber5;
      IncodeTextView instructionNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber5 == null) {
        break missingId;
      }

      id = R.ViewIds.tvInstructionsListTitle;
      IncodeTextView instructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubtitle;
      IncodeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time and also passed as scrollView, so both constructor slots
      // receive the same view.
      return new OnboardSdkAudioPermissionsMandatoryBinding((ScrollView) rootView, openSettingsButton, scrollView, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4, settingsIcon, switchToggleIcon, disclaimerText, instructionItem1, instructionItem2, instructionItem3, instructionItem4, instructionItem5, instructionNumber1, instructionNumber2, instructionNumber3, instructionNumber4, instructionNumber5, instructionsTitle, subtitleText, titleText);
    }
    // Reached only by a break. id holds the last attempted lookup, which is the missing one, and
    // it is converted to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
