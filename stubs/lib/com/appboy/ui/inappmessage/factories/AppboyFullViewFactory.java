// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the view of a full-screen message.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.models.InAppMessageImmersiveBase;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;

public class AppboyFullViewFactory implements IInAppMessageViewFactory {

    @Override
    public RelativeLayout createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
        String header = inAppMessage instanceof InAppMessageImmersiveBase ? ((InAppMessageImmersiveBase) inAppMessage).getHeader() : null;
        return SimpleInAppMessageViews.textView(activity, header, inAppMessage.getMessage());
    }
}
