/*
 * Describes an image asset by pixel size, id, file name and directory, with a Bitmap that may be
 * attached later through setBitmap. scaled builds a new asset with multiplied dimensions and, when
 * a bitmap is present, a filtered resized copy, leaving the original asset untouched.
 */
package core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageAsset {
  public final int width;
  public final int height;
  public final String id;
  public final String fileName;
  public final String dirName;
  /**
   * The only mutable field; null until a bitmap is set.
   */
  @Nullable public Bitmap bitmap;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ImageAsset(int width, int height, String id, String fileName, String dirName) {
    this.width = width;
    this.height = height;
    this.id = id;
    this.fileName = fileName;
    this.dirName = dirName;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public String getId() {
    return id;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * @see #setBitmap(Bitmap)
   */
  @Nullable
  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public ImageAsset scaled(float scale) {
    // Casting truncates toward zero: a 101x40 asset scaled by 0.5 becomes 50x20, since 50.5
    // truncates to 50.
    ImageAsset result = new ImageAsset((int) (this.width * scale), (int)(this.height * scale), id, fileName, dirName);
    Bitmap bitmap = this.bitmap;
    // Without a bitmap the result keeps bitmap null; with one, a scale small enough to truncate a
    // side to zero makes createScaledBitmap throw.
    if (bitmap != null) {
      result.setBitmap(Bitmap.createScaledBitmap(bitmap, result.width, result.height, true));
    }
    return result;
  }
}
