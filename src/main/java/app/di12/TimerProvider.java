/*
 * Gets a SessionComponentFactory from ApplicationModule2.provideLocaleProvider, given a Context,
 * exposed only as a static method on an abstract class.
 */
package app.di12;

import android.content.Context;
import app.chatroom.SessionComponentFactory;
import di.c_2;
import di.Preconditions2;

public abstract class TimerProvider implements c_2<SessionComponentFactory> {
    public static SessionComponentFactory provideTimer(ApplicationModule2 instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideLocaleProvider(context));
    }
}
