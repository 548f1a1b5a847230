/*
 * Asks for a dialog to close, optionally naming it by tag; the no-argument form leaves the tag
 * null.
 */
package com.cydaza.rider.io.events;

public class CloseDialogEvent {

    private String mDialogTag;

    public CloseDialogEvent() {
        mDialogTag = null;
    }

    public CloseDialogEvent(String dialogTag) {
        mDialogTag = dialogTag;
    }

    public String getDialogTag() {
        return mDialogTag;
    }

}
