package com.talbetro.display;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.talbetro.log.Log;
import com.talbetro.vdlibraryimageprocessing.VDDocumentsDB;
import com.talbetro.vdlibraryimageprocessing.ValiDasDocument;
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.DisplayOrientation;

import java.lang.reflect.Method;

public class DisplayUtils {
    public static final String TAG = "DisplayUtils";
    //Reference values are relative to an image width of 1280
    private static final int IMAGE_REFERENCE_TOP = 30;
    /**
     * Horizontal margin factor used when the image is wider than the viewport. It is scaled by
     * viewport width / IMAGE_WIDTH_REFERENCE.
     */
    private static final int IMAGE_WIDTH_MULTIPLIER = 60;
    /**
     * A viewport 720 wide gives a scaling ratio of 720 / 1280 = 0.5625.
     */
    private static final int IMAGE_WIDTH_REFERENCE = 1280;

    /**
     * getCorrectedSize
     * @return A new size corresponding to the size of the display with the ratio of the reference size (depending of the screen orientation)
     */
    public static Point getCorrectedSize(Display display, DisplayOrientation displayOrientation, Point refSize) {
        Point displaySize = getSize(display, displayOrientation);
        return getCorrectedSizeFromDisplaySize(displayOrientation, displaySize, refSize);
    }

    /**
     * Take care of width/height flip when in landscape.
     * <p>
     * The reference ratio is taken as height/width in landscape and as width/height otherwise.
     * The display size is then reduced in one dimension so it keeps the reference ratio.
     *
     * @param displayOrientation Current display orientation
     * @return Adjusted size of the viewport
     */
    public static Point getCorrectedSizeFromDisplaySize(DisplayOrientation displayOrientation, Point displaySize, Point refSize) {
        // The display ratio is always height/width. Only the reference ratio's orientation
        // changes.
        final double currentRatio = (double) displaySize.y / displaySize.x;

        double refRatio;
        if (displayOrientation == DisplayOrientation.LANDSCAPE) {
            refRatio = (double) refSize.y / refSize.x;
        } else {
            refRatio = (double) refSize.x / refSize.y;
        }

        final Point correctedSize = new Point(displaySize.x, displaySize.y);
        // One side is kept and the other is recomputed so that y/x equals refRatio. For example, a
        // 1080x1920 display with refRatio 1.6 gives x = 1080, y = 1080 * 1.6 = 1728.
        if (currentRatio > refRatio) {
            //the phone is too tall (in height), so we must reduce the height in order to preserve the ratio of the reference image
            correctedSize.y = (int) (displaySize.x * refRatio);
        } else {
            //the phone is too short (in height), so we must reduce the width in order to preserve the ratio of the reference image
            correctedSize.x = (int) (displaySize.y / refRatio);
        }
        return correctedSize;
    }

    /**
     * Get the corrected size but without the navigation bar
     * @return A new size corresponding to the size of the display where the navigation bar has been taken off with the ratio of the reference size (depending of the screen orientation)
     */
    public static Point getCorrectedSizeWithoutBar(Display display, DisplayOrientation displayOrientation, Point refSize) {
        Point displaySize = getSizeWithoutBar(display, displayOrientation);
        return getCorrectedSizeFromDisplaySize(displayOrientation, displaySize, refSize);
    }

    public static Display getDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Get the height of the navigation bar
     * @return the height of the navigation bar, 0 if there is none
     */
    public static int getNavBarHeight(Display display) {
        // Only the heights are compared, and abs makes the order of subtraction irrelevant. A
        // difference in width alone yields 0.
        Point sizeWithoutNavBar = getSizeFromDisplay(display);
        Point sizeRaw = getRawSizeFromDisplay(display);
        int navBarHeight = Math.abs(sizeWithoutNavBar.y - sizeRaw.y);
        return navBarHeight;
    }

    /**
     * Raw size refers to the size of the screen if both the navigation bar and the status bar were shown
     */
    public static Point getRawSizeFromDisplay(Display display) {
        Point rawSize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            //The method getRealSize() is only available in Android 4.2 (API 17)
            display.getRealSize(rawSize);
        } else {
            // Older API levels: read the raw size through reflection, falling back to the display size
            try {
                Method getRawWidth = Display.class.getMethod("getRawWidth");
                Method getRawHeight = Display.class.getMethod("getRawHeight");
                // The reflected calls return boxed Integers. Any failure, including a missing
                // method, falls back to the plain display size and is logged.
                rawSize.x = (Integer) getRawWidth.invoke(display);
                rawSize.y = (Integer) getRawHeight.invoke(display);
            } catch (Exception e) {
                rawSize.x = display.getWidth();
                rawSize.y = display.getHeight();
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return rawSize;
    }

    /**
     * getRealSizeFromDisplay
     *
     * WARNING: Real size refers to the size of the screen if both the navigation bar and the status bar were shown
     *
     * @param display
     * @return true size of the display with current orientation
     */
    public static Point getRealSizeFromDisplay(Display display) {
        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            //The method getRealSize() is only available in Android 4.2 (API 17)
            display.getRealSize(displaySize);
        } else {
            // Below API 17 this is the plain size, which can leave out the bars.
            display.getSize(displaySize);
        }
        return displaySize;
    }

    /**
     * Get a proportionally adjusted resized rectangle of an image fitted within a viewport.
     * <p>
     * If the image is wider than the viewport, the width is reduced by a horizontal margin and the
     * height follows the image ratio. Otherwise the height is reduced by a top margin and the width
     * follows the image ratio. The region is then centered within the full display.
     *
     * @param viewportSmallSize     Dimension of the viewport
     * @param displayFullSize       Display full size
     * @param referenceImageRatio   Reference image ratio (W/H)
     * @param scale A scale factor for the final rect of this method. Change the value to have a
     *              smaller or bigger frame image.
     * @return Resized region for the image
     */
    public static Rect getReferenceImageRegion(Point viewportSmallSize, Point displayFullSize, double referenceImageRatio, float scale) {
        final Rect referenceImageRegion;
        final float screenWidthReferenceToAdaptedRatio = (float) viewportSmallSize.x / IMAGE_WIDTH_REFERENCE;

        // The branch is chosen by comparing the image ratio W/H with the viewport ratio W/H.
        if (referenceImageRatio > (double) viewportSmallSize.x / viewportSmallSize.y) {
            //resize the top and bottom to fill the height of the screen

            //Horizontal margin scaled relative to the reference width
            int left = (int) (IMAGE_WIDTH_MULTIPLIER * screenWidthReferenceToAdaptedRatio);

            int refImageWidth = viewportSmallSize.x - (left << 1);
            final int refImageHeight = (int) (refImageWidth / referenceImageRatio);
            final int marginTop = (viewportSmallSize.y - refImageHeight) / 2;

            referenceImageRegion = new Rect(left, marginTop, left + refImageWidth, marginTop + refImageHeight);
        } else {
            //resize the left and right to fill the width of the screen
            final int marginTop = (int) (IMAGE_REFERENCE_TOP * screenWidthReferenceToAdaptedRatio);
            final int refImageHeight = viewportSmallSize.y - (marginTop << 1);
            final int refImageWidth = (int) (refImageHeight * referenceImageRatio);
            final int marginLeft = (viewportSmallSize.x - refImageWidth) / 2;

            referenceImageRegion = new Rect(marginLeft, marginTop, marginLeft + refImageWidth, marginTop + refImageHeight);
        }

        // Shifts the region by half the size difference, so a rect built in viewport coordinates
        // is centered on the full display. If the viewport is larger, the values are negative.
        final float scaleHeight = displayFullSize.y - viewportSmallSize.y;
        final float scaleWidth = displayFullSize.x - viewportSmallSize.x;
        referenceImageRegion.top = (int) (referenceImageRegion.top + (scaleHeight / 2));
        referenceImageRegion.bottom = (int) (referenceImageRegion.bottom + (scaleHeight / 2));
        referenceImageRegion.left = (int) (referenceImageRegion.left + (scaleWidth / 2));
        referenceImageRegion.right = (int) (referenceImageRegion.right + (scaleWidth / 2));

        // A scale of exactly 1 returns the rect unchanged.
        if (scale != 1.0F) {
            return changeScale(referenceImageRegion, scale);
        } else {
            return referenceImageRegion;
        }
    }

    /**
     * Transform the viewport size into a size that will be compatible with the actual display
     * orientation.
     * <p>
     * The viewport size is kept or flipped depending on whether the reference size is wider than
     * tall and on the current display orientation.
     *
     * @param viewportSize Viewport size
     * @param referenceSize Reference size
     * @param displayOrientation Current display orientation
     * @return Viewport size in current orientation
     */
    public static Point getSize(Point viewportSize, Point referenceSize, DisplayOrientation displayOrientation) {
        Point correctedSize;

        // In landscape the result is wider than tall whenever the reference is. In portrait the
        // shape is flipped whenever the reference is wider. A square reference counts as not
        // wider.
        if (displayOrientation == DisplayOrientation.LANDSCAPE) {
            if(referenceSize.x > referenceSize.y){
                correctedSize = new Point(viewportSize.x, viewportSize.y); //Keep the size
            } else {
                correctedSize = new Point(viewportSize.y, viewportSize.x); //Change the viewport size
            }
        } else {
            if(referenceSize.x > referenceSize.y){
                correctedSize = new Point(viewportSize.y, viewportSize.x); //Change the viewport size
            } else {
                correctedSize = new Point(viewportSize.x, viewportSize.y); //Keep the size
            }
        }
        return correctedSize;
    }

    /**
     * Get size of a display in correct orientation.
     *
     * @param display Current display
     * @param displayOrientation Current display orientation
     * @return Size of the display in the correct orientation
     */
    public static Point getSize(Display display, DisplayOrientation displayOrientation) {
        // The real size serves as its own reference. The result is then wider than tall in
        // landscape and taller than or as tall as it is wide otherwise; a square stays square.
        Point rawDisplaySize = getRealSizeFromDisplay(display);
        return getSize(rawDisplaySize, rawDisplaySize, displayOrientation);
    }

    public static Point getSizeFromDisplay(Display display) {
        Point displaySize = new Point();
        display.getSize(displaySize); //When a navbar is shown, the real dimension is bigger that the one obtained by getSize()
        return displaySize;
    }

    public static Point getSizeWithoutBar(Display display, DisplayOrientation displayOrientation) {
        // Orientation is decided from the real size, while the values returned come from getSize,
        // which can leave out the navigation bar.
        Point rawSizeFromDisplay = getRealSizeFromDisplay(display);
        Point displaySize = new Point();
        display.getSize(displaySize); //When a navbar is shown, the real dimension is bigger that the one obtained by getSize()
        Point correctedSize = getSize(displaySize, rawSizeFromDisplay, displayOrientation);
        return correctedSize;
    }

    /**
     * @param viewportSize Viewport size
     * @param displayFullSize Display full size
     * @param documentId Document id on {@see ValiDasDocument}
     * @return Reference image region for the document's proportion
     */
    public static Rect getViewportByDocumentId(Point viewportSize, Point displayFullSize, String documentId, float scale) {
        // An unknown id raises IllegalStateException instead of returning null.
        ValiDasDocument vdDocument = VDDocumentsDB.getDocumentWithId(documentId);

        if (vdDocument != null) {
            double refImageRatio = vdDocument.getProportion();
            return getReferenceImageRegion(viewportSize, displayFullSize, refImageRatio, scale);
        }
        throw new IllegalStateException(String.format("Returned document is null for document id: %s", documentId));
    }

    public static boolean hasNavBar(Display display) {
        return getNavBarHeight(display) > 0;
    }

    /**
     * Change current rect scale (resize it), keeping it centered.
     *
     * @param originalRect Original rect
     * @param scale        A scale factor. Change the value to have a smaller/bigger Rect
     * @return Resized rect
     */
    private static Rect changeScale(Rect originalRect, float scale) {
        // The new size is truncated, and the difference is split so the rect stays centered. A
        // width of 1000 at scale 0.8 gives 800, inset 100 on each side.
        final int newWidth = (int) (originalRect.width() * scale);
        final int newHeight = (int) (originalRect.height() * scale);
        final int newMarginLeft = (int) ((originalRect.width() - newWidth) / 2.0F);
        final int newMarginTop = (int) ((originalRect.height() - newHeight) / 2.0F);

        return new Rect((originalRect.left + newMarginLeft), (originalRect.top + newMarginTop),
                (newWidth + newMarginLeft + originalRect.left), (newHeight + newMarginTop + originalRect.top));
    }

}
