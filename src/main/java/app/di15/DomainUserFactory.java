/*
 * Supplies the DomainUser returned by UserSessionModule.provideUser. The module needs no other
 * dependency, so get() simply calls it through proxyProvide.
 */
package app.di15;

import com.cydaza.rider.domain.user.DomainUser;
import di.c_2;
import di.Preconditions2;

public final class DomainUserFactory implements c_2<DomainUser> {
    public final UserSessionModule module;

    public DomainUserFactory(UserSessionModule module) {
        this.module = module;
    }

    public static DomainUserFactory create(UserSessionModule module) {
        return new DomainUserFactory(module);
    }

    public static DomainUser proxyProvide(UserSessionModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideUser());
    }

    @Override
    public DomainUser get() {
        // The module is asked again on every call, and no DomainUser is kept here.
        return proxyProvide(module);
    }
}
