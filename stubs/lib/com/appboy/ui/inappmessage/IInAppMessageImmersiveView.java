// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the view of a message that takes the screen: what a tap on it, its close button and its
// buttons are.
package com.appboy.ui.inappmessage;

import android.view.View;

import java.util.List;

public interface IInAppMessageImmersiveView {

    View getMessageClickableView();

    View getMessageCloseButtonView();

    List<View> getMessageButtonViews();
}
