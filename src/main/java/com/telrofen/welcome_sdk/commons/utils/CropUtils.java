package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

/**
 * Sizes a camera preview to the view that shows it: the preview keeps its aspect ratio and is
 * scaled so that one dimension (the {@link CropDimension}) matches the view; the other one is
 * what overflows and gets cropped.
 */
public final class CropUtils {

    /** The dimension of the preview that is made to match the view. */
    public enum CropDimension {
        WIDTH,
        HEIGHT
    }

    private CropUtils() {
    }

    /**
     * Returns the size of the preview (previewWidth x previewHeight) scaled so that its
     * cropDimension equals the view's (viewWidth x viewHeight), aspect ratio kept.
     */
    public static Point computeCropSize(int previewWidth, int previewHeight, int viewWidth, int viewHeight,
                                        CropDimension cropDimension) {
        if (previewWidth <= 0 || previewHeight <= 0) {
            return new Point(viewWidth, viewHeight);
        }
        if (cropDimension == CropDimension.HEIGHT) {
            return new Point(Math.round((float) previewWidth * viewHeight / previewHeight), viewHeight);
        }
        return new Point(viewWidth, Math.round((float) previewHeight * viewWidth / previewWidth));
    }
}
