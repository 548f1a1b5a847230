package app.factory.main;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import payment.method.PaymentMethodRepository;
import payment7.PaymentMethodSource;

/**
 * Builds the PaymentMethodSource that MainViewModelProvider takes as its thirty-sixth dependency,
 * by passing a PaymentMethodRepository to NordaVanModule.paymentMethodOptionsUseCase.
 */
public final class SourceViewModelProvider implements c_2<PaymentMethodSource> {
    public final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
    public final NordaVanModule module;

    public SourceViewModelProvider(NordaVanModule module, Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
        this.module = module;
        this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    }

    /**
     * Same as the constructor, returning a new factory each call.
     */
    public static SourceViewModelProvider create(NordaVanModule module, Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
        return new SourceViewModelProvider(module, paymentMethodRepositoryProvider);
    }

    /**
     * The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static PaymentMethodSource provide(NordaVanModule module, PaymentMethodRepository paymentMethodRepository) {
        return Preconditions2.checkProvidesReturn(module.paymentMethodOptionsUseCase(paymentMethodRepository));
    }

    @Override
    public PaymentMethodSource get() {
        // The repository is looked up again on every call, and no PaymentMethodSource is kept.
        return provide(this.module, this.paymentMethodRepositoryProvider.get());
    }
}
