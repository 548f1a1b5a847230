/*
 * Supplies a PaymentDebtInfoQuery from UserUseCaseModule.provideUserStateUseCase, given a
 * UserRepository. get() resolves the provider field and calls the static provideProfileData, which
 * callers already holding a UserRepository can use directly. The module's return passes through
 * di.Preconditions2.checkProvidesReturn, and no result is kept between calls.
 */
package app.di15;

import account.PaymentDebtInfoQuery;
import app.user3.UserRepository;

public final class ProfileDataFactory implements di.c_2<PaymentDebtInfoQuery> {
    public final UserUseCaseModule module;
    public final dagger.internal.Provider<UserRepository> provider;

    public ProfileDataFactory(UserUseCaseModule userUseCaseModule, dagger.internal.Provider<UserRepository> provider) {
        this.module = userUseCaseModule;
        this.provider = provider;
    }

    public static ProfileDataFactory create(UserUseCaseModule userUseCaseModule, dagger.internal.Provider<UserRepository> provider) {
        return new ProfileDataFactory(userUseCaseModule, provider);
    }

    public static PaymentDebtInfoQuery provideProfileData(UserUseCaseModule userUseCaseModule, UserRepository provider) {
        return di.Preconditions2.checkProvidesReturn(userUseCaseModule.provideUserStateUseCase(provider));
    }

    @Override
    public PaymentDebtInfoQuery get() {
        return provideProfileData(module, provider.get());
    }
}
