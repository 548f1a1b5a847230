/*
 * Inflates one screen layout and holds a typed reference to each of its views, so callers use
 * fields instead of repeated id lookups. The static inflate method builds the view tree
 * unattached, then looks up every required child by id in a fixed order. If any lookup returns
 * null, control jumps out of a labeled block and the method throws with the name of that first
 * missing id. Otherwise it passes all references to the private constructor in a single call. The
 * caller then attaches getRoot() to its own container, and reaches nested included content through
 * a second binding object held in speechToTextInstructions.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Instances come only from inflate, because the constructor is private; each instance belongs to
 * one inflated tree, and its references are only valid while that tree is in use.
 */
public final class OnboardSdkFragmentVideoRecordingBBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; inflate casts it to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnAllowAudioPermission;

  @NonNull
  public final IncodeButton btnAudioPermissionQuitProcess;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSecondaryContinue;

  @NonNull
  public final OverlayWithHoleImageView cameraOverlay;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageView circleMainAnchor;

  @NonNull
  public final LinearLayout containerFeedbackIdBackCamera;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references at
   * once, so showing or hiding this field can change several views together rather than one.
   */
  @NonNull
  public final Group groupAudioPermission;

  /**
   * Same Group behaviour as groupAudioPermission: toggling it affects every view the layout lists
   * under this group, not just one.
   */
  @NonNull
  public final Group groupScreenRecordingPermission;

  @NonNull
  private ImageView imgAudioPermissionTutorial;

  @NonNull
  private ImageView imgAudioPermissionWarning;

  @NonNull
  private ImageView imgScreenRecordingPermissionTutorial;

  @NonNull
  public final ImageView ivBaseGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivBlurFrame;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCameraSwitchOverlay;

  @NonNull
  public final ImageView ivFailCircleCameraOutline;

  @NonNull
  public final ImageView ivFailContinueCircleCameraOutline;

  @NonNull
  public final IncodeImageView ivFeedbackIcon;

  @NonNull
  public final ImageView ivGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivSuccessCameraOutline;

  @NonNull
  public final IncodeImageView ivTapToAnswerResult;

  @NonNull
  public final ImageView ivVSLogoTop;

  @NonNull
  public final LinearLayout layoutFeedbackTop;

  @NonNull
  public final FrameLayout layoutFeedbackTopLenses;

  @NonNull
  public final FrameLayout layoutFeedbackTopMask;

  @NonNull
  public final ConstraintLayout layoutTapToAnswer;

  @NonNull
  public final LinearLayout layoutTapToAnswerProcessing;

  @NonNull
  public final LinearLayout layoutTapToAnswerResult;

  @NonNull
  public final LinearLayout layoutWaveform;

  @NonNull
  private Guideline onboardSdkGuideline2;

  @NonNull
  public final ImageView passportOverlay;

  @NonNull
  public final ImageView placeholderFace;

  @NonNull
  public final ImageView placeholderId;

  @NonNull
  public final ImageView placeholderPassport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarIdScanBackCamera;

  @NonNull
  public final ProgressBar progressBarIdScanFrontCamera;

  /**
   * Holds the same object as rootView; inflate assigns it from the root cast rather than from a
   * child lookup, so both fields always point to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar selfieProgressBar;

  /**
   * A nested binding rather than a view: inflate finds the included view by id and wraps it, so
   * children of that included layout are reached through this object's own fields.
   */
  @NonNull
  public final OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions;

  @NonNull
  public final ConstraintLayout tapToAnswerContent;

  @NonNull
  private IncodeTextView tvAudioPermissionTitle;

  @NonNull
  public final IncodeTextView tvCameraSwitchTitle;

  @NonNull
  public final IncodeTextView tvCustom;

  @NonNull
  public final IncodeTextView tvFeedbackBottom;

  @NonNull
  public final IncodeTextView tvFeedbackCenter;

  @NonNull
  public final IncodeTextView tvFeedbackIdBackCamera;

  @NonNull
  public final IncodeTextView tvFeedbackIdFrontCamera;

  @NonNull
  public final IncodeTextView tvFeedbackTopLenses;

  @NonNull
  public final IncodeTextView tvFeedbackTopMask;

  @NonNull
  public final IncodeTextView tvRecording;

  @NonNull
  public final IncodeTextView tvScreenRecordingPermissionSubtitle;

  @NonNull
  private IncodeTextView tvScreenRecordingPermissionTitle;

  @NonNull
  public final IncodeTextView tvSpeechInstructions;

  @NonNull
  public final IncodeTextView tvTapToAnswerResult;

  @NonNull
  public final WaveformAnimationView waveformAnimation;

  /**
   * Only stores the references it is given and does no lookup or checking; inflate has already
   * confirmed each argument is non-null before calling it, and argument order must match the
   * parameter list exactly because many parameters share a type.
   */
  private OnboardSdkFragmentVideoRecordingBBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnAllowAudioPermission,
      @NonNull IncodeButton btnAudioPermissionQuitProcess, @NonNull ImageView btnClose,
      @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnSecondaryContinue,
      @NonNull OverlayWithHoleImageView cameraOverlay, @NonNull FrameLayout cameraPreview,
      @NonNull ImageView circleMainAnchor, @NonNull LinearLayout containerFeedbackIdBackCamera,
      @NonNull Group groupAudioPermission, @NonNull Group groupScreenRecordingPermission,
      @NonNull ImageView imgAudioPermissionTutorial, @NonNull ImageView imgAudioPermissionWarning,
      @NonNull ImageView imgScreenRecordingPermissionTutorial,
      @NonNull ImageView ivBaseGrayCircleCameraOutline, @NonNull ImageView ivBlurFrame,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraSwitchOverlay,
      @NonNull ImageView ivFailCircleCameraOutline,
      @NonNull ImageView ivFailContinueCircleCameraOutline,
      @NonNull IncodeImageView ivFeedbackIcon, @NonNull ImageView ivGrayCircleCameraOutline,
      @NonNull ImageView ivSuccessCameraOutline, @NonNull IncodeImageView ivTapToAnswerResult,
      @NonNull ImageView ivVSLogoTop, @NonNull LinearLayout layoutFeedbackTop,
      @NonNull FrameLayout layoutFeedbackTopLenses, @NonNull FrameLayout layoutFeedbackTopMask,
      @NonNull ConstraintLayout layoutTapToAnswer,
      @NonNull LinearLayout layoutTapToAnswerProcessing,
      @NonNull LinearLayout layoutTapToAnswerResult, @NonNull LinearLayout layoutWaveform,
      @NonNull Guideline onboardSdkGuideline2, @NonNull ImageView passportOverlay,
      @NonNull ImageView placeholderFace, @NonNull ImageView placeholderId,
      @NonNull ImageView placeholderPassport, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarIdScanBackCamera,
      @NonNull ProgressBar progressBarIdScanFrontCamera, @NonNull ConstraintLayout rootLayout,
      @NonNull ProgressBar selfieProgressBar,
      @NonNull OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions,
      @NonNull ConstraintLayout tapToAnswerContent, @NonNull IncodeTextView tvAudioPermissionTitle,
      @NonNull IncodeTextView tvCameraSwitchTitle, @NonNull IncodeTextView tvCustom,
      @NonNull IncodeTextView tvFeedbackBottom, @NonNull IncodeTextView tvFeedbackCenter,
      @NonNull IncodeTextView tvFeedbackIdBackCamera,
      @NonNull IncodeTextView tvFeedbackIdFrontCamera,
      @NonNull IncodeTextView tvFeedbackTopLenses, @NonNull IncodeTextView tvFeedbackTopMask,
      @NonNull IncodeTextView tvRecording,
      @NonNull IncodeTextView tvScreenRecordingPermissionSubtitle,
      @NonNull IncodeTextView tvScreenRecordingPermissionTitle,
      @NonNull IncodeTextView tvSpeechInstructions, @NonNull IncodeTextView tvTapToAnswerResult,
      @NonNull WaveformAnimationView waveformAnimation) {
    // Plain reference assignments in parameter order; a swapped pair of same-typed arguments would
    // compile and silently bind the wrong view to a field.
    this.rootView = rootView;
    this.btnAllowAudioPermission = btnAllowAudioPermission;
    this.btnAudioPermissionQuitProcess = btnAudioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.ivTapToAnswerResult = ivTapToAnswerResult;
    this.ivVSLogoTop = ivVSLogoTop;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutWaveform = layoutWaveform;
    this.onboardSdkGuideline2 = onboardSdkGuideline2;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    this.rootLayout = rootLayout;
    this.selfieProgressBar = selfieProgressBar;
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tvTapToAnswerResult = tvTapToAnswerResult;
    this.waveformAnimation = waveformAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root stored at construction, which inflate left unattached, so the caller
    // decides where the tree is added.
    return rootView;
  }

  /**
   * Builds the whole binding in one pass: inflate the layout, look up each required child, and
   * either return a complete binding or throw; no partly filled binding is ever returned.
   */
  @NonNull
  public static OnboardSdkFragmentVideoRecordingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent is used only to resolve the root's layout parameters and
    // the tree is not added to it; parent may be null, in which case those parameters from the
    // layout root are not applied against a parent.
    View rootView = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording_b, parent, false);
    // Updated before every lookup so that, after a failed lookup breaks out of the block, it still
    // holds the id that was not found and can be named in the exception.
    int id;
    // Labeled block used as a forward jump: every null check breaks out of it, skipping the return
    // and landing on the throw after the block; reaching the end of the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.btnAllowAudioPermission;
      // findChildViewById searches the root's descendants for the id and yields null when no view
      // has it, which is why each result is checked before the next lookup.
      IncodeButton btnAllowAudioPermission = ViewBindings.findChildViewById(rootView, id);
      // The checks run in the order written, so when several views are absent only the first one
      // in this sequence is reported; for example if btnClose and btnContinue were both missing,
      // the exception names btnClose.
      if (btnAllowAudioPermission == null) {
        break missingId;
      }

      id = R.id.btnAudioPermissionQuitProcess;
      IncodeButton btnAudioPermissionQuitProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPermissionQuitProcess == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSecondaryContinue;
      IncodeButton btnSecondaryContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryContinue == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so searching the layout for
      // the field name will not find this view; the same holds for a few other ids further down.
      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.circleMainAnchor;
      ImageView circleMainAnchor = ViewBindings.findChildViewById(rootView, id);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = R.id.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = R.id.groupAudioPermission;
      // A Group is itself a view in the hierarchy, so it is found and null-checked the same way as
      // a visible view.
      Group groupAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupAudioPermission == null) {
        break missingId;
      }

      id = R.id.groupScreenRecordingPermission;
      Group groupScreenRecordingPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupScreenRecordingPermission == null) {
        break missingId;
      }

      id = R.id.imgAudioPermissionTutorial;
      ImageView imgAudioPermissionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionTutorial == null) {
        break missingId;
      }

      id = R.id.imgAudioPermissionWarning;
      ImageView imgAudioPermissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionWarning == null) {
        break missingId;
      }

      id = R.id.imgScreenRecordingPermissionTutorial;
      ImageView imgScreenRecordingPermissionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenRecordingPermissionTutorial == null) {
        break missingId;
      }

      id = R.id.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = R.id.ivBlurFrame;
      ImageView ivBlurFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurFrame == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitchOverlay;
      ImageView ivCameraSwitchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitchOverlay == null) {
        break missingId;
      }

      id = R.id.ivFailCircleCameraOutline;
      ImageView ivFailCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivFailCircleCameraOutline == null) {
        break missingId;
      }

      id = R.id.ivFailContinueCircleCameraOutline;
      ImageView ivFailContinueCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivFailContinueCircleCameraOutline == null) {
        break missingId;
      }

      id = R.id.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = R.id.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }

      // Another id whose spelling differs from its field name, iv_tap_to_answer_result for
      // ivTapToAnswerResult; keep both in mind when renaming either side.
      id = R.id.iv_tap_to_answer_result;
      IncodeImageView ivTapToAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTapToAnswerResult == null) {
        break missingId;
      }

      id = R.id.ivVSLogoTop;
      ImageView ivVSLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVSLogoTop == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTop;
      LinearLayout layoutFeedbackTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTop == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTopLenses;
      FrameLayout layoutFeedbackTopLenses = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopLenses == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackTopMask;
      FrameLayout layoutFeedbackTopMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopMask == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswer;
      ConstraintLayout layoutTapToAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswer == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswerProcessing;
      LinearLayout layoutTapToAnswerProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerProcessing == null) {
        break missingId;
      }

      id = R.id.layoutTapToAnswerResult;
      LinearLayout layoutTapToAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerResult == null) {
        break missingId;
      }

      id = R.id.layoutWaveform;
      LinearLayout layoutWaveform = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveform == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper found by id like any other child; it is held here
      // but inflate does nothing else with it.
      id = R.id.onboard_sdk_guideline2;
      Guideline onboardSdkGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline2 == null) {
        break missingId;
      }

      id = R.id.passportOverlay;
      ImageView passportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (passportOverlay == null) {
        break missingId;
      }

      id = R.id.placeholderFace;
      ImageView placeholderFace = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFace == null) {
        break missingId;
      }

      id = R.id.placeholderId;
      ImageView placeholderId = ViewBindings.findChildViewById(rootView, id);
      if (placeholderId == null) {
        break missingId;
      }

      id = R.id.placeholderPassport;
      ImageView placeholderPassport = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPassport == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarIdScanBackCamera;
      ProgressBar progressBarIdScanBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanBackCamera == null) {
        break missingId;
      }

      id = R.id.progressBarIdScanFrontCamera;
      ProgressBar progressBarIdScanFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanFrontCamera == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException at this point, not with the missing-id
      // exception, and only after every earlier lookup has passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selfieProgressBar;
      ProgressBar selfieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selfieProgressBar == null) {
        break missingId;
      }

      id = R.id.speechToTextInstructions;
      // The included layout's root is fetched as a plain View because only the nested binding
      // below knows its concrete type and children.
      View speechToTextInstructions = ViewBindings.findChildViewById(rootView, id);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the remaining lookups, so a failure inside
      // it surfaces here and never reaches the missing-id throw of this method.
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding binding_speechToTextInstructions = OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding.bind(speechToTextInstructions);

      id = R.id.tapToAnswerContent;
      ConstraintLayout tapToAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tapToAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvAudioPermissionTitle;
      IncodeTextView tvAudioPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvCameraSwitchTitle;
      IncodeTextView tvCameraSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      IncodeTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvFeedbackBottom;
      IncodeTextView tvFeedbackBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackBottom == null) {
        break missingId;
      }

      id = R.id.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIdBackCamera;
      IncodeTextView tvFeedbackIdBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = R.id.tvFeedbackIdFrontCamera;
      IncodeTextView tvFeedbackIdFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdFrontCamera == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTopLenses;
      IncodeTextView tvFeedbackTopLenses = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopLenses == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTopMask;
      IncodeTextView tvFeedbackTopMask = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopMask == null) {
        break missingId;
      }

      id = R.id.tvRecording;
      IncodeTextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tvScreenRecordingPermissionSubtitle;
      IncodeTextView tvScreenRecordingPermissionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionSubtitle == null) {
        break missingId;
      }

      id = R.id.tvScreenRecordingPermissionTitle;
      IncodeTextView tvScreenRecordingPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeechInstructions;
      IncodeTextView tvSpeechInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechInstructions == null) {
        break missingId;
      }

      // Again the id spelling, tv_tap_to_answer_result, differs from the field
      // tvTapToAnswerResult; the lookup uses the id.
      id = R.id.tv_tap_to_answer_result;
      IncodeTextView tvTapToAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToAnswerResult == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, control falls through to the constructor call and
      // the method returns without reaching the throw below.
      id = R.id.waveformAnimation;
      WaveformAnimationView waveformAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveformAnimation == null) {
        break missingId;
      }

      // The root is cast a second time here, matching the earlier cast stored in rootLayout, so
      // rootView and rootLayout end up as the same object; the nested binding is passed in place
      // of the raw included view.
      return new OnboardSdkFragmentVideoRecordingBBinding((ConstraintLayout) rootView,
          btnAllowAudioPermission, btnAudioPermissionQuitProcess, btnClose, btnContinue,
          btnSecondaryContinue, cameraOverlay, cameraPreview, circleMainAnchor,
          containerFeedbackIdBackCamera, groupAudioPermission, groupScreenRecordingPermission,
          imgAudioPermissionTutorial, imgAudioPermissionWarning, imgScreenRecordingPermissionTutorial,
          ivBaseGrayCircleCameraOutline, ivBlurFrame, ivCameraSwitch, ivCameraSwitchOverlay,
          ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline, ivFeedbackIcon,
          ivGrayCircleCameraOutline, ivSuccessCameraOutline, ivTapToAnswerResult, ivVSLogoTop,
          layoutFeedbackTop, layoutFeedbackTopLenses, layoutFeedbackTopMask, layoutTapToAnswer,
          layoutTapToAnswerProcessing, layoutTapToAnswerResult, layoutWaveform,
          onboardSdkGuideline2, passportOverlay, placeholderFace, placeholderId, placeholderPassport,
          progressBar, progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootLayout,
          selfieProgressBar, binding_speechToTextInstructions, tapToAnswerContent,
          tvAudioPermissionTitle, tvCameraSwitchTitle, tvCustom, tvFeedbackBottom,
          tvFeedbackCenter, tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera, tvFeedbackTopLenses,
          tvFeedbackTopMask, tvRecording, tvScreenRecordingPermissionSubtitle,
          tvScreenRecordingPermissionTitle, tvSpeechInstructions, tvTapToAnswerResult,
          waveformAnimation);
    }
    // Reached only through a break, with id holding the first id that was not found;
    // getResourceName turns it into a readable name in package:type/entry form, for example ending
    // in id/btnContinue if that button was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with the resolved resource name
    // appended, so the message identifies which id in the layout has to be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
