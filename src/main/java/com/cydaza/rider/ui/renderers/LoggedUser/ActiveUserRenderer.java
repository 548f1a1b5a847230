/*
 * Renders a logged-user list row like its base class, and when the user is active gives the row a
 * dedicated background drawable; rows for inactive users keep whatever background the view already
 * has.
 */
package com.cydaza.rider.ui.renderers.LoggedUser;

import android.content.Context;

import com.cydaza.rider.R;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.ui.renderers.UserRenderer;

public class ActiveUserRenderer extends UserRenderer {

    public ActiveUserRenderer(Context context) {
        super(context);
    }

    @Override protected void renderBorder(LoggedUser loggedUser) {
        if (loggedUser.isActive()) {
            getRootView().setBackgroundDrawable(getContext().getResources()
                .getDrawable(R.drawable.background_active_logged_user_item));
        }
    }
}
