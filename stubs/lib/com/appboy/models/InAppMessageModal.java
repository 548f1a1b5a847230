// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, a modal in-app message.
package com.appboy.models;

import android.graphics.Bitmap;

import java.util.List;

public class InAppMessageModal extends InAppMessageImmersiveBase {

    public InAppMessageModal(String message, String icon, int iconColor, int iconBackgroundColor, Bitmap bitmap,
                          String header, List<MessageButton> messageButtons) {
        super(message, icon, iconColor, iconBackgroundColor, bitmap, header, messageButtons);
    }
}
