// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, an in-app message that slides up from the screen's edge.
package com.appboy.models;

import android.graphics.Bitmap;

public class InAppMessageSlideup extends InAppMessageBase {

    public InAppMessageSlideup(String message, String icon, int iconColor, int iconBackgroundColor, Bitmap bitmap) {
        super(message, icon, iconColor, iconBackgroundColor, bitmap);
    }
}
