// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the messages that take the screen (modal, full): a header and buttons as well.
package com.appboy.models;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public abstract class InAppMessageImmersiveBase extends InAppMessageBase {

    private final String header;
    private final List<MessageButton> messageButtons;

    protected InAppMessageImmersiveBase(String message, String icon, int iconColor, int iconBackgroundColor, Bitmap bitmap,
                                        String header, List<MessageButton> messageButtons) {
        super(message, icon, iconColor, iconBackgroundColor, bitmap);
        this.header = header;
        this.messageButtons = messageButtons != null ? new ArrayList<>(messageButtons) : new ArrayList<MessageButton>();
    }

    public String getHeader() {
        return header;
    }

    public List<MessageButton> getMessageButtons() {
        return messageButtons;
    }
}
