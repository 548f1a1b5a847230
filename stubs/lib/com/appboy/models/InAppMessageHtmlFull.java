// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, a full-screen in-app message whose message is an HTML page.
package com.appboy.models;

public class InAppMessageHtmlFull extends InAppMessageBase {

    public InAppMessageHtmlFull(String html) {
        super(html, null, 0, 0, null);
    }
}
