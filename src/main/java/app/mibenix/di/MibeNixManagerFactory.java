/*
 * Supplies a BookAssetUseCase by passing an AlvaLinPresenter, a UserRepository, a
 * PaymentMethodRepository and a SchedulerProvider2 to MibeNixModule.provideTravelStateRepository.
 * The four providers are stored at construction and resolved only when get() runs, which then
 * delegates to the static provideMibeNixManager. That static method is the one place in this class
 * where the module is called, so callers that already hold the four values can skip the providers.
 */
package app.mibenix.di;

import app.asset2.BookAssetUseCase;
import app.alvalin.AlvaLinPresenter;
import app.user3.UserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import payment.method.PaymentMethodRepository;
import scheduling.SchedulerProvider2;

public final class MibeNixManagerFactory implements c_2<BookAssetUseCase>
{

    public final MibeNixModule module;

    /**
     * Supplies the AlvaLinPresenter, the first argument of module.d.
     */
    public final Provider<AlvaLinPresenter> contextProvider;
    /**
     * repositoryProvider supplies the UserRepository and clientProvider the
     * PaymentMethodRepository, the second and third module arguments; configProvider supplies the
     * scheduler.
     */
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<PaymentMethodRepository> clientProvider;
    public final Provider<SchedulerProvider2> configProvider;

    public MibeNixManagerFactory(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<UserRepository> repositoryProvider, Provider<PaymentMethodRepository> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static MibeNixManagerFactory create(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<UserRepository> repositoryProvider, Provider<PaymentMethodRepository> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        return new MibeNixManagerFactory(module, contextProvider, repositoryProvider, clientProvider, configProvider);
    }

    public static BookAssetUseCase provideMibeNixManager(MibeNixModule module, AlvaLinPresenter alvaLinPresenter, UserRepository userRepository, PaymentMethodRepository paymentMethodRepository, SchedulerProvider2 scheduler)
    {
        // The returned BookAssetUseCase is whatever Preconditions2.checkProvidesReturn hands back
        // from the module's provideTravelStateRepository result.
        return Preconditions2.checkProvidesReturn(module.provideTravelStateRepository(alvaLinPresenter, userRepository, paymentMethodRepository, scheduler));
    }

    @Override
    public BookAssetUseCase get()
    {
        // Arguments are evaluated left to right, so on every call the presenter provider runs
        // first and the scheduler provider last.
        return provideMibeNixManager(module, contextProvider.get(), repositoryProvider.get(), clientProvider.get(), configProvider.get());
    }
}
