/*
 * Gives the renderers library one prototype for each kind of logged-user row and picks between
 * them for each item. The constructor builds an ActiveUserRenderer and a LoggedUserRenderer that
 * share the same click listener and registers both. getPrototypeClass then maps each user's
 * isActive() flag to one of those two classes.
 */
package com.cydaza.rider.ui.renderers.LoggedUser;

import android.content.Context;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.ui.renderers.UserRenderer;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class LoggedUserRendererBuilder extends RendererBuilder<LoggedUser> {

    public LoggedUserRendererBuilder(Context context, UserRenderer.OnUserClick onUserClickListener) {
        Collection<Renderer<LoggedUser>> renderers = getPrototypes(context, onUserClickListener);
        setPrototypes(renderers);
    }

    /**
     * The returned class selects the registered prototype for this row: active users map to
     * ActiveUserRenderer and all others to LoggedUserRenderer.
     */
    @Override protected Class getPrototypeClass(LoggedUser content) {
        Class loggedUserRendererClass;
        if (content.isActive()) {
            loggedUserRendererClass = ActiveUserRenderer.class;
        } else {
            loggedUserRendererClass = LoggedUserRenderer.class;
        }

        return loggedUserRendererClass;
    }

    /**
     * Both prototypes receive the listener here, so row clicks reach the caller whichever kind of
     * row is rendered.
     */
    private List<Renderer<LoggedUser>> getPrototypes(Context context,
        UserRenderer.OnUserClick onUserClickListener) {

        List<Renderer<LoggedUser>> renderers = new LinkedList<Renderer<LoggedUser>>();

        ActiveUserRenderer activeUserRenderer = new ActiveUserRenderer(context);
        activeUserRenderer.setListener(onUserClickListener);
        renderers.add(activeUserRenderer);

        LoggedUserRenderer loggedUserRenderer = new LoggedUserRenderer(context);
        loggedUserRenderer.setListener(onUserClickListener);
        renderers.add(loggedUserRenderer);

        return renderers;
    }
}
