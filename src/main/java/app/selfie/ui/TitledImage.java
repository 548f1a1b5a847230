package app.selfie.ui;

import androidx.annotation.DrawableRes;

/**
 * One page of the selfie tutorial: its picture (a drawable resource), its title and its
 * description (both HTML text).
 */
public final class TitledImage {

  @DrawableRes
  private final int image;
  private final String title;
  private final String description;

  public TitledImage(@DrawableRes int image, String title, String description) {
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @DrawableRes
  public int getImage() {
    return image;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
