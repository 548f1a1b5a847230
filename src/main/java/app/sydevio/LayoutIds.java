/*
 * Gathers the capture layouts' view ids as static int fields, each copying the R.id entry of the
 * same name, so screens look views up through one holder.
 */
package app.sydevio;

import com.cydaza.rider.R;

/**
 * The view ids in the document capture's layouts, under the names its screens look up.
 */
public final class LayoutIds {
  /**
   * Private and empty, so the class only holds static ids and is never instantiated.
   */
  private LayoutIds() {
  }

  /**
   * Six arrow ids: the layer, the arrow view, and one for each corner, top and bottom, left and
   * right.
   */
  public static final int arrowLayer = R.id.arrowLayer;
  public static final int arrowView = R.id.arrowView;
  public static final int bottomLeftArrow = R.id.bottomLeftArrow;
  public static final int bottomRightArrow = R.id.bottomRightArrow;
  public static final int button_layout = R.id.button_layout;
  public static final int cameraPreview = R.id.cameraPreview;
  public static final int check_document_text = R.id.check_document_text;
  public static final int check_image = R.id.check_image;
  public static final int closeButton = R.id.closeButton;
  public static final int continue_button = R.id.continue_button;
  public static final int documentRectangle = R.id.documentRectangle;
  public static final int documentsText = R.id.documentsText;
  /**
   * fragmentContainer and fragment_container are two distinct ids that differ only in spelling; a
   * lookup finds a view only with the one its layout declares.
   */
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int fragment_container = R.id.fragment_container;
  public static final int helpText = R.id.helpText;
  public static final int information_button = R.id.information_button;
  public static final int lightSpots = R.id.lightSpots;
  public static final int message = R.id.message;
  public static final int popup_message = R.id.popup_message;
  public static final int progress_bar = R.id.progress_bar;
  public static final int rectangle = R.id.rectangle;
  public static final int repeat_button = R.id.repeat_button;
  public static final int shutterButton = R.id.shutterButton;
  public static final int shutterMessageText = R.id.shutterMessageText;
  public static final int stencil = R.id.stencil;
  public static final int tick = R.id.tick;
  public static final int topLeftArrow = R.id.topLeftArrow;
  public static final int topRightArrow = R.id.topRightArrow;
  public static final int translucentLayer = R.id.translucentLayer;
  public static final int tutorial_content_layout = R.id.tutorial_content_layout;
  /**
   * The tutorial ids cover its content layout, continue button, image, text and title;
   * continue_button above is a separate id.
   */
  public static final int tutorial_continue_button = R.id.tutorial_continue_button;
  public static final int tutorial_image = R.id.tutorial_image;
  public static final int tutorial_text = R.id.tutorial_text;
  public static final int tutorial_title = R.id.tutorial_title;
  public static final int validation_layout = R.id.validation_layout;
}
