// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, an in-app message as the marketing service sends it.
package com.appboy.models;

import android.graphics.Bitmap;

public interface IInAppMessage {

    String getMessage();

    /** The message's icon, a character of the icon font, or null. */
    String getIcon();

    int getIconColor();

    int getIconBackgroundColor();

    /** The message's image, once loaded, or null. */
    Bitmap getBitmap();
}
