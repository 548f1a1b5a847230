/*
 * View id constants the selfie screens look up, grouped by the resource-name prefix of each
 * screen: tutorial, check with help, capture, error alert and tutorial page. Each constant renames
 * one R.id value. That lets title and tutorialTitle name two different ids without clashing.
 */
package app.selfie.ui;

import com.cydaza.rider.R;

/**
 * The view IDs of the selfie capture's layouts, under the names the screens look them up by.
 */
public final class ViewIds {
  /**
   * Private, so the class only holds constants.
   */
  private ViewIds() {
  }

  /**
   * The only id without a selfie_ prefix; its resource name is used as is.
   */
  public static final int fragmentContainer = R.id.fragmentContainer;

  /**
   * Tutorial screen ids. continueButton's resource name lacks the tutorial part and reads
   * selfie_continue_button.
   */
  public static final int dots = R.id.selfie_tutorial_dots;
  public static final int viewPager = R.id.selfie_tutorial_view_pager;
  public static final int title = R.id.selfie_tutorial_title;
  public static final int continueButton = R.id.selfie_continue_button;
  public static final int closeButton = R.id.selfie_tutorial_close_button;

  /**
   * Check screen ids. helpWebView is listed here, although its resource name carries the help
   * prefix.
   */
  public static final int selfieImage = R.id.selfie_check_image;
  public static final int checkText = R.id.selfie_check_text;
  public static final int infoButton = R.id.selfie_check_info_button;
  public static final int repeatButton = R.id.selfie_check_repeat_button;
  public static final int helpWebView = R.id.selfie_help_web_view;

  /**
   * Capture screen ids: the preview, logo, tick and guide, four direction arrows, the overlay
   * shapes, three instruction lines and a challenge counter.
   */
  public static final int previewTexture = R.id.selfie_preview_texture;
  public static final int logo = R.id.selfie_logo;
  public static final int tick = R.id.selfie_tick;
  public static final int tickImage = R.id.selfie_tick_image;
  public static final int guideImage = R.id.selfie_guide_image;
  public static final int helpAnimation = R.id.selfie_help_animation;
  public static final int topArrow = R.id.selfie_top_arrow;
  public static final int bottomArrow = R.id.selfie_bottom_arrow;
  public static final int leftArrow = R.id.selfie_left_arrow;
  public static final int rightArrow = R.id.selfie_right_arrow;
  public static final int rectangle = R.id.selfie_rectangle;
  public static final int faceShape = R.id.selfie_face_shape;
  public static final int translucentLayer = R.id.selfie_translucent_layer;
  public static final int infoText = R.id.selfie_info_text;
  public static final int smileWarning = R.id.selfie_smile_warning;
  public static final int instructionContainer = R.id.selfie_instruction_container;
  public static final int primaryInstruction = R.id.selfie_primary_instruction;
  public static final int secondaryInstruction = R.id.selfie_secondary_instruction;
  public static final int tertiaryInstruction = R.id.selfie_tertiary_instruction;
  public static final int challengeCounter = R.id.selfie_challenge_counter;

  /**
   * Error alert ids: a title with its underline, a description, a button, then one text and one
   * image for each of three steps.
   */
  public static final int alertTitle = R.id.selfie_error_title;
  public static final int alertTitleUnderline = R.id.selfie_error_title_underline;
  public static final int alertDescription = R.id.selfie_error_description;
  public static final int alertButton = R.id.selfie_error_button;
  public static final int alertStep1Text = R.id.selfie_error_step1_text;
  public static final int alertStep2Text = R.id.selfie_error_step2_text;
  public static final int alertStep3Text = R.id.selfie_error_step3_text;
  public static final int alertStep1Image = R.id.selfie_error_step1_image;
  public static final int alertStep2Image = R.id.selfie_error_step2_image;
  public static final int alertStep3Image = R.id.selfie_error_step3_image;

  /**
   * Tutorial page ids. These differ from the tutorial screen's title above, so title and
   * tutorialTitle are separate views.
   */
  public static final int tutorialImage = R.id.selfie_tutorial_page_image;
  public static final int tutorialTitle = R.id.selfie_tutorial_page_title;
  public static final int tutorialDescription = R.id.selfie_tutorial_page_description;
  public static final int tutorialNextButton = R.id.selfie_tutorial_page_next_button;
  public static final int tutorialPreviousButton = R.id.selfie_tutorial_page_previous_button;
}
