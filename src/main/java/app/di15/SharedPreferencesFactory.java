/*
 * Static helper that asks UserConfigurationModule.provideSharedPreferences for SharedPreferences
 * built from a Context and a DomainUser. The DomainUser is the type that DomainUserFactory
 * supplies.
 */
package app.di15;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydaza.rider.domain.user.DomainUser;
import di.c_2;
import di.Preconditions2;

public abstract class SharedPreferencesFactory implements c_2<SharedPreferences> {
    public static SharedPreferences proxyProvide(UserConfigurationModule instance, Context context, DomainUser user) {
        return Preconditions2.checkProvidesReturn(instance.provideSharedPreferences(context, user));
    }
}
