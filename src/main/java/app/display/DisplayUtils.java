package app.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes and conversions for the capture screens.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static Display getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    /**
     * The full size of the display, with its longer side along the orientation's long axis.
     */
    public static Point getDisplaySize(Display display, ScreenOrientation orientation) {
        Point size = new Point();
        display.getRealSize(size);
        return oriented(size, orientation);
    }

    /**
     * The camera's preview size turned to the screen's orientation; cameras report it in landscape.
     */
    public static Point computePreviewSize(Display display, ScreenOrientation orientation, Point cameraSize) {
        return oriented(new Point(cameraSize), orientation);
    }

    /**
     * The largest rectangle of the given aspect ratio (width / height) that fits in the display,
     * shrunk by scale and centered on it.
     */
    public static Rect computeCenteredRect(Point displaySize, Point previewSize, double aspectRatio, float scale) {
        int width = displaySize.x;
        int height = (int) Math.round(width / aspectRatio);
        if (height > displaySize.y) {
            height = displaySize.y;
            width = (int) Math.round(height * aspectRatio);
        }
        width = Math.round(width * scale);
        height = Math.round(height * scale);
        int left = (displaySize.x - width) / 2;
        int top = (displaySize.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    /**
     * A size already in pixels, rounded to whole pixels.
     */
    public static int getScaledSize(Context context, float sizeInPixels) {
        return Math.round(sizeInPixels);
    }

    /**
     * Room to leave at the bottom for the system navigation bar, in pixels.
     */
    public static float getBottomMarginOffset(Context context, int screenWidth) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0f;
    }

    private static Point oriented(Point size, ScreenOrientation orientation) {
        boolean landscape = size.x >= size.y;
        if ((orientation == ScreenOrientation.LANDSCAPE) != landscape) {
            return new Point(size.y, size.x);
        }
        return size;
    }
}
