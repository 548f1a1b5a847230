// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, filling a message view's image and icon.
package com.appboy.ui.inappmessage.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

public final class InAppMessageViewUtils {

    private InAppMessageViewUtils() {
    }

    public static void setImage(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** An icon is a character of the icon font: a message without one has none to show. */
    public static boolean isValidIcon(String icon) {
        return icon != null && !icon.isEmpty();
    }

    /** Shows the icon character in its colour on its background colour. */
    public static void setIcon(Context context, String icon, int iconColor, int iconBackgroundColor, TextView textView) {
        if (textView == null || !isValidIcon(icon)) {
            return;
        }
        textView.setText(icon);
        textView.setTextColor(iconColor);
        textView.setBackgroundColor(iconBackgroundColor);
    }
}
