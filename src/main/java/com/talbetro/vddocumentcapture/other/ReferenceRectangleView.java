/*
 * Draws a stroked reference rectangle when one is set, and otherwise fills its bounds with color
 * 0. setRect redraws only when the new rectangle differs from the current one.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenratro.graphics.RectUtils;

public class ReferenceRectangleView extends View
{
  public final CornerPathEffect cornerEffect;
  public final Paint paint;
  public final Boolean pathEffectEnabled;
  public Rect rect;

  public ReferenceRectangleView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.rect = null;
    this.paint = new Paint();
    this.cornerEffect = new CornerPathEffect(25.0F);
    this.pathEffectEnabled = Boolean.valueOf(true);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    Paint localPaint;
    if (this.rect != null)
    {
      localPaint = this.paint;
      localPaint.setColor(-16711936);
      localPaint.setStrokeWidth(8.0F);
      localPaint.setStyle(Paint.Style.STROKE);
      // Once set, the corner effect stays on the shared Paint, so the fill branch also draws with
      // it.
      if (this.pathEffectEnabled.booleanValue())
        localPaint.setPathEffect(this.cornerEffect);
      canvas.drawRect(this.rect, localPaint);
      return;
    }
    localPaint = this.paint;
    localPaint.setColor(0);
    localPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    // The fill runs from the origin to getRight and getBottom, which are measured in the parent's
    // coordinates.
    canvas.drawRect(0.0F, 0.0F, getRight(), getBottom(), localPaint);
  }

  public void setRect(Rect rect)
  {
    // Skips invalidate when safeEquals reports the rectangles equal, which avoids needless
    // redraws.
    if (!RectUtils.safeEquals(this.rect, rect))
    {
      this.rect = rect;
      invalidate();
    }
  }
}
