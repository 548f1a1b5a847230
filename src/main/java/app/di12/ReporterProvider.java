/*
 * Gets an AuthDataSource from AuthenticationModule.provideDeviceInfo, given a Context, offered
 * only as a static method.
 */
package app.di12;

import android.content.Context;
import auth.AuthDataSource;
import di.c_2;
import di.Preconditions2;

public abstract class ReporterProvider implements c_2<AuthDataSource> {
    public static AuthDataSource provideReporter(AuthenticationModule instance, Context context) {
        return Preconditions2.checkProvidesReturn(instance.provideDeviceInfo(context));
    }
}
