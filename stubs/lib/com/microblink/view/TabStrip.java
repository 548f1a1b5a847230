// Stand-in for the BlinkID SDK's TabStrip (not served): the row of page titles inside the SDK's
// SlidingTabLayout, with a bar drawn under the title of the selected page. Written from the caller
// in src/main/java (com/microblink/ocr/SlidingTabLayout.java), which imported it from a scrambled
// package name and imports it from here.
package com.microblink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class TabStrip extends LinearLayout {

    private static final int INDICATOR_HEIGHT_DP = 3;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int selectedPosition;

    public TabStrip(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // a ViewGroup draws nothing of its own unless told to
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = Math.round(INDICATOR_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /** Moves the bar under the title at the given position. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPosition < 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selectedTitle = getChildAt(selectedPosition);
        int bottom = getHeight();
        canvas.drawRect(selectedTitle.getLeft(), bottom - indicatorHeight, selectedTitle.getRight(), bottom, indicatorPaint);
    }
}
