/*
 * A Paint subclass that clamps alpha to 0..255 before applying it. Two constructors also install a
 * PorterDuffXfermode for the given mode.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class AlphaClampedPaint extends Paint {
  public AlphaClampedPaint() {
    super();
  }

  public AlphaClampedPaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    this.setXfermode(new PorterDuffXfermode(mode));
  }

  public AlphaClampedPaint(int flags) {
    super(flags);
  }

  public AlphaClampedPaint(PorterDuff.Mode mode) {
    this.setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public void setAlpha(int alpha) {
    // Below API 30 the alpha is written straight into the top byte of the color. For example,
    // alpha 300 clamps to 255, and color 0x80112233 becomes 0xFF112233.
    if (Build.VERSION.SDK_INT < 30) {
      int color = this.getColor();
      this.setColor((MathUtils.clamp(alpha, 0, 255) << 24) | (color & 0x00FFFFFF));
    } else {
      super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }
  }

  /**
   * Overridden with an empty body, so calls leave the text locales unchanged.
   */
  @Override
  public void setTextLocales(@NonNull LocaleList locales) {
  }
}
