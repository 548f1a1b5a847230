/*
 * Obtains a ConnectionService2 from ApplicationModule2.provideLocalStorage, given a Context,
 * exposed only as a static method.
 */
package app.di12;

import android.content.Context;
import connectivity.ConnectionService2;
import di.c_2;
import di.Preconditions2;

public abstract class LoggerProvider implements c_2<ConnectionService2> {
    public static ConnectionService2 provideLogger(ApplicationModule2 instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideLocalStorage(context));
    }
}
