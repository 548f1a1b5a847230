// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the parts every kind of in-app message has.
package com.appboy.models;

import android.graphics.Bitmap;

public abstract class InAppMessageBase implements IInAppMessage {

    private final String message;
    private final String icon;
    private final int iconColor;
    private final int iconBackgroundColor;
    private final Bitmap bitmap;

    protected InAppMessageBase(String message, String icon, int iconColor, int iconBackgroundColor, Bitmap bitmap) {
        this.message = message;
        this.icon = icon;
        this.iconColor = iconColor;
        this.iconBackgroundColor = iconBackgroundColor;
        this.bitmap = bitmap;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getIconColor() {
        return iconColor;
    }

    @Override
    public int getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
