/*
 * Each field copies one R.layout entry; all eight share the sydevio_ prefix in R.
 */
package app.sydevio;

import com.cydaza.rider.R;

/**
 * The layout resources of the document capture, under the names its screens inflate.
 */
public final class Layouts {
  /**
   * Private, so the class is only a constant holder.
   */
  private Layouts() {
  }

  /**
   * Only this name is in upper case; it is still a plain layout id like the others.
   */
  public static final int DOCUMENT_CAPTURE = R.layout.sydevio_document_capture;
  public static final int fragment_check_document = R.layout.sydevio_fragment_check_document;
  public static final int fragment_tutorial = R.layout.sydevio_fragment_tutorial;
  public static final int help = R.layout.sydevio_help;
  public static final int popup_validation = R.layout.sydevio_popup_validation;
  public static final int shutterMessage = R.layout.sydevio_shutter_message;
  public static final int sydeVioFragment = R.layout.sydevio_fragment;
  public static final int tutorial = R.layout.sydevio_tutorial;
}
