// Stand-in for the old Appboy (Braze) in-app message UI library, com.appboy:android-sdk-ui (not
// served; Braze 25+ has no com.appboy.* classes). Written from the callers in src/main/java
// (com/cydaza/appboy/...): only what they use, what an HTML message's page reports its links and closing to. The stand-in's HTML view
// follows no links, so nothing is reported to it.
package com.appboy.ui.inappmessage.listeners;

public class AppboyInAppMessageWebViewClientListener {
}
