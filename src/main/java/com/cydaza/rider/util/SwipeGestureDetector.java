package com.cydaza.rider.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ViewFlipper;

/**
 * Turns horizontal flings on a ViewFlipper (the tutorial slides of the waiting screens) into page changes: a fling
 * to the left shows the next slide, one to the right the previous. Short or slow or mostly vertical moves are
 * ignored, with the platform's touch slop and fling velocity as the thresholds.
 */
public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

    private final ViewFlipper mViewFlipper;
    private final int mMinDistance;
    private final int mMinVelocity;

    public SwipeGestureDetector(Context context, ViewFlipper viewFlipper) {
        mViewFlipper = viewFlipper;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinDistance = configuration.getScaledTouchSlop();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        if (Math.abs(deltaX) < mMinDistance || Math.abs(deltaX) < Math.abs(deltaY)
                || Math.abs(velocityX) < mMinVelocity) {
            return false;
        }
        if (deltaX < 0) {
            mViewFlipper.showNext();
        } else {
            mViewFlipper.showPrevious();
        }
        return true;
    }
}
