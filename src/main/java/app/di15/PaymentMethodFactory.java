/*
 * Builds a PaymentMethodProvider through PaymentMethodModule.providePaymentMethodsUseCase from a
 * PaymentMethodRepository and a UserRepository. The constructor and create() only keep the module
 * and the two providers. get() reads both providers and calls the module each time.
 */
package app.di15;

import app.user3.UserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import payment.method.PaymentMethodRepository;
import payment3.PaymentMethodProvider;

public final class PaymentMethodFactory implements c_2<PaymentMethodProvider> {
    public final PaymentMethodModule module;
    /**
     * Despite the field name, this supplies the PaymentMethodRepository, which the module takes as
     * its first argument.
     */
    public final Provider<PaymentMethodRepository> configProvider;
    public final Provider<UserRepository> userProvider;

    public PaymentMethodFactory(PaymentMethodModule module, Provider<PaymentMethodRepository> configProvider, Provider<UserRepository> userProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
    }

    public static PaymentMethodFactory create(PaymentMethodModule module, Provider<PaymentMethodRepository> configProvider, Provider<UserRepository> userProvider) {
        return new PaymentMethodFactory(module, configProvider, userProvider);
    }

    public static PaymentMethodProvider proxyProvide(PaymentMethodModule instance, PaymentMethodRepository repository, UserRepository userRepository) {
        return Preconditions2.checkProvidesReturn(instance.providePaymentMethodsUseCase(repository, userRepository));
    }

    @Override
    public PaymentMethodProvider get() {
        // The payment method repository comes first and the user repository second, matching the
        // module's parameters.
        return proxyProvide(module, configProvider.get(), userProvider.get());
    }
}
