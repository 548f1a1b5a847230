// Stand-in for the PhoneGap push plugin's PushHandlerActivity (com.adobe.phonegap.push, not served), the activity
// the old journey notifications (websocketservice/notifications/CustomNotification) open on a tap. As the plugin's
// does, it opens the app (its launch activity) with the notification's "pushBundle" extras, and closes itself.
package com.adobe.phonegap.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PushHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            Bundle pushBundle = getIntent().getBundleExtra("pushBundle");
            if (pushBundle != null) {
                launch.putExtras(pushBundle);
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(launch);
        }
        finish();
    }
}
