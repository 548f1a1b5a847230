// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, the plain views the stand-in factories build: the message's header and text in a
// RelativeLayout. The library's own layouts and styling are not part of the stand-in.
package com.appboy.ui.inappmessage.factories;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SimpleInAppMessageViews {

    private SimpleInAppMessageViews() {
    }

    static RelativeLayout textView(Activity activity, String header, String message) {
        RelativeLayout layout = new RelativeLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(header)) {
            TextView headerView = new TextView(activity);
            headerView.setText(header);
            column.addView(headerView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        column.addView(messageView);
        layout.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
