// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the view of a message that slides up from the screen's edge.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;

public class AppboySlideupViewFactory implements IInAppMessageViewFactory {

    @Override
    public RelativeLayout createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
        return SimpleInAppMessageViews.textView(activity, null, inAppMessage.getMessage());
    }
}
