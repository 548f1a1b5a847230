// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the view of a full-screen message whose message is an HTML page, shown in a WebView.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.IInAppMessageViewFactory;
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageWebViewClientListener;

public class AppboyHtmlFullViewFactory implements IInAppMessageViewFactory {

    private final AppboyInAppMessageWebViewClientListener webViewClientListener;

    public AppboyHtmlFullViewFactory(AppboyInAppMessageWebViewClientListener webViewClientListener) {
        this.webViewClientListener = webViewClientListener;
    }

    @Override
    public RelativeLayout createInAppMessageView(Activity activity, IInAppMessage inAppMessage) {
        RelativeLayout layout = new RelativeLayout(activity);
        WebView webView = new WebView(activity);
        webView.loadDataWithBaseURL(null, inAppMessage.getMessage(), "text/html", "utf-8", null);
        layout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
