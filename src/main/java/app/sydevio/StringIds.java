/*
 * Each field copies one R.string entry from the zenratro_document_validation_ group, so the
 * capture code reads its texts through these names.
 */
package app.sydevio;

import com.cydaza.rider.R;

/**
 * The string resources of the document capture, under the names its screens and configuration read.
 */
public final class StringIds {
  /**
   * Private, so no instance is ever made.
   */
  private StringIds() {
  }

  public static final int badQualityPictureInfo = R.string.zenratro_document_validation_bad_quality_picture_info;
  public static final int brightsHelpText = R.string.zenratro_document_validation_brights_help_text;
  /**
   * Title ids sit next to their text ids: cameraErrorAlert here, then permissionRefused,
   * repeatNoFlashAlert and requirementsAlert below.
   */
  public static final int cameraErrorAlert = R.string.zenratro_document_validation_camera_error_alert_text;
  public static final int cameraErrorAlertTitle = R.string.zenratro_document_validation_camera_error_alert_title;
  /**
   * captureBrightsDetectionInfoText resolves to capture_brights_detection_text; the resource name
   * has no info part.
   */
  public static final int captureBrightsDetectionInfoText = R.string.zenratro_document_validation_capture_brights_detection_text;
  public static final int checkDocumentText = R.string.zenratro_document_validation_check_document_text;
  public static final int continueButtonText = R.string.zenratro_document_validation_continue_button;
  /**
   * defaultMessage reads this field by simple name, so it must stay declared above it; otherwise
   * Java rejects that forward reference in a static initializer.
   */
  public static final int documentNotFound = R.string.zenratro_document_validation_document_not_found;
  // The fragment's default hint is the overlay's default not-found text.
  public static final int defaultMessage = documentNotFound;
  /**
   * documentVeryClose and documentVeryFar are two distinct strings for the two distance cases.
   */
  public static final int documentVeryClose = R.string.zenratro_document_validation_document_very_close;
  public static final int documentVeryFar = R.string.zenratro_document_validation_document_very_far;
  /**
   * flashWaitingAlert's name differs from its resource, which is the capture_with_flash string.
   */
  public static final int flashWaitingAlert = R.string.zenratro_document_validation_capture_with_flash;
  public static final int infoAlert = R.string.zenratro_document_validation_info_alert;
  /**
   * infoAlertPass maps to the automatic-photo alert string, not to an info_alert_pass entry.
   */
  public static final int infoAlertPass = R.string.zenratro_document_validation_alert_automatic_photo;
  public static final int obverseNotFoundText = R.string.zenratro_document_validation_obverse_not_found_text;
  public static final int passportNotFoundText = R.string.zenratro_document_validation_passport_not_found_text;
  public static final int permissionRefused = R.string.zenratro_document_validation_permission_refused;
  public static final int permissionRefusedTitle = R.string.zenratro_document_validation_permission_refused_title;
  public static final int repeatButtonText = R.string.zenratro_document_validation_repeat_button;
  public static final int repeatNoFlashAlert = R.string.zenratro_document_validation_repeat_no_flash_alert_text;
  public static final int repeatNoFlashAlertTitle = R.string.zenratro_document_validation_repeat_no_flash_alert_title;
  /**
   * The requirementsAlert ids resolve to the hardware_requirements strings.
   */
  public static final int requirementsAlertMessage = R.string.zenratro_document_validation_hardware_requirements_message;
  public static final int requirementsAlertTitle = R.string.zenratro_document_validation_hardware_requirements_title;
  public static final int reverseNotFoundText = R.string.zenratro_document_validation_reverse_not_found_text;
  public static final int shutterButtonMessage = R.string.zenratro_document_validation_shutter_button_message;
  public static final int tutorialText = R.string.zenratro_document_validation_document_tutorial_text;
  public static final int tutorialTitle = R.string.zenratro_document_validation_document_tutorial_title;
  /**
   * The four user-help dialog ids cover its message, both buttons and title; userHelpText and
   * userInfo below are separate strings.
   */
  public static final int userHelpDialogMessage = R.string.zenratro_document_validation_user_help_dialog_message;
  public static final int userHelpDialogNegativeButton = R.string.zenratro_document_validation_user_help_dialog_negative_button;
  public static final int userHelpDialogPositiveButton = R.string.zenratro_document_validation_user_help_dialog_positive_button;
  public static final int userHelpDialogTitle = R.string.zenratro_document_validation_user_help_dialog_title;
  public static final int userHelpText = R.string.zenratro_document_validation_user_help_text;
  public static final int userInfo = R.string.zenratro_document_validation_user_info;
}
