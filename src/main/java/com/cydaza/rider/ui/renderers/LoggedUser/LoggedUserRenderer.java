/*
 * Renders an ordinary logged-user row: the base class fills the fields, and renderBorder only sets
 * padding of 8 pixels on the left and 5 on the other sides.
 */
package com.cydaza.rider.ui.renderers.LoggedUser;

import android.content.Context;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.ui.renderers.UserRenderer;

public class LoggedUserRenderer extends UserRenderer {

    public LoggedUserRenderer(Context context) {
        super(context);
    }

    @Override protected void renderBorder(LoggedUser loggedUser) {
        getRootView().setPadding(8, 5, 5, 5);
    }
}
