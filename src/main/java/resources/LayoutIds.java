package resources;

/**
 * The layouts of the document capture's activities, under the names they set as content.
 */
public final class LayoutIds {
  public static final int CHECK_DOCUMENT = R.layout.vd_document_check_document;

  public static final int HELP = R.layout.vd_document_help;

  public static final int TUTORIAL = R.layout.vd_document_tutorial;

  private LayoutIds() {
  }
}
