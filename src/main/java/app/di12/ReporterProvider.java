package app.di12;

import android.content.Context;
import auth.AuthDataSource;
import di.c_2;
import di.e_2;

public abstract class ReporterProvider implements c_2<AuthDataSource> {
    /**
     * Only the Context is needed; it goes straight to provideDeviceInfo.
     */
    public static AuthDataSource provideReporter(AuthenticationModule instance, Context context) {
        return e_2.e(instance.provideDeviceInfo(context));
    }
}
