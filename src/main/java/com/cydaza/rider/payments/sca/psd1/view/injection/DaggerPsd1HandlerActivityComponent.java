/*
 * Assembles the dependencies for Psd1HandlerActivity and injects a Psd1Navigator into it. The
 * Builder requires the app component and the activity and defaults three modules. initialize
 * builds the long-lived pieces once: session and payment-config providers over the app component,
 * PaymentsUseCases and Psd1UseCase layered on them, and a cached PaymentsPresenter provider. Each
 * injection calls createPsd1Navigator, which builds the interactor, repositories and use cases
 * anew on every call while reusing the objects made in initialize.
 */
package com.cydaza.rider.payments.sca.psd1.view.injection;

import com.cydaza.rider.payments.sca.psd1.view.Psd1HandlerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import paymentsmodule.Psd1InteractorFactory;
import paymentsmodule.Psd1NavigatorFactory;
import paymentsmodule.PaymentsModule;
import paymentsmodule.PaymentsPresenterFactory;
import paymentsmodule.PaymentsRepositoryFactory;

import session.Session;

import presenter.Presenter;

import paymentconfig.PaymentConfig;

import psd1usecase.Psd1Interactor;
import psd1usecase.Psd1UseCases;

import psd1data.PaymentsPresenter;
import psd1data.Psd1Repository;

import psd1module.PaymentsUseCases;
import psd1module.Psd1Module;
import psd1module.Psd1RepositoryFactory;
import psd1module.Psd1UseCase;
import psd1module.Psd1UseCasesFactory;
import psd1module.Psd1ViewModule;
import psd1module.PresenterProviderFactory;

import psd1view.PaymentsRepository;
import psd1view.Psd1Navigator;
import psd1view.Psd1HandlerActivityInjector;

public final class DaggerPsd1HandlerActivityComponent implements Psd1HandlerActivityComponent {
  public PaymentsModule paymentsModule;

  public Psd1Module psd1Module;

  /**
   * Created once in initialize and held here, so every psd1UseCase built from it shares this
   * single instance.
   */
  public PaymentsUseCases paymentsUseCases;

  public AppComponent appComponent;

  public Psd1HandlerActivity activity;

  /**
   * Both providers ask the app component again on each get instead of storing its value.
   */
  public SessionProvider sessionProvider;

  public PaymentConfigProvider configProvider;

  public Psd1UseCase psd1UseCase;

  /**
   * DoubleCheck builds the PaymentsPresenter from psd1UseCase on the first get and returns it
   * afterwards, so every Psd1Repository made by this component shares one presenter.
   */
  public Provider<PaymentsPresenter> presenterProvider;

  public DaggerPsd1HandlerActivityComponent(
      Builder builder) {

    initialize(builder);
  }

  public static Psd1HandlerActivityComponent.Builder builder() {
    return new Builder();
  }

  public final Presenter createPaymentsPresenter() {
    // Built anew on each call and bound to the activity taken from the builder.
    return PaymentsPresenterFactory.create(paymentsModule, Preconditions.checkNotNull(appComponent.c1(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final Psd1Repository createPsd1Repository() {
    // The repository is new on every call, but the presenter inside it is the cached one.
    return Psd1RepositoryFactory.create(psd1Module, presenterProvider.get(), Preconditions.checkNotNull(appComponent.G0(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PaymentsRepository createPaymentsRepository() {
    return PaymentsRepositoryFactory.create(paymentsModule, createPaymentsPresenter(), Preconditions.checkNotNull(appComponent.K(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Psd1Navigator createPsd1Navigator() {
    // Root of the injection graph. Arguments are evaluated left to right: the use-case chain
    // (interactor, then Psd1 repository), then s0(), then a payments repository with its own new
    // presenter, then A(). A null from any accessor throws NullPointerException before the
    // navigator exists.
    return Psd1NavigatorFactory.create(paymentsModule, createPsd1UseCases(), Preconditions.checkNotNull(appComponent.s0(), "Cannot return null from a non-@Nullable component method"), createPaymentsRepository(), Preconditions.checkNotNull(appComponent.A(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Psd1UseCases createPsd1UseCases() {
    // G0() and A() are read again here even though other create methods also read them, and each
    // read is null-checked on its own.
    return Psd1UseCasesFactory.create(psd1Module, createPsd1Interactor(), createPsd1Repository(), Preconditions.checkNotNull(appComponent.G0(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.A(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Psd1Interactor createPsd1Interactor() {
    return Psd1InteractorFactory.create(paymentsModule, activity);
  }

  /**
   * Order matters: sessionProvider and configProvider must exist before paymentsUseCases takes
   * them, and paymentsUseCases before psd1UseCase, which presenterProvider captures. Moving any
   * line earlier would pass a null field.
   */
  public final void initialize(final Builder builder) {
    this.paymentsModule = Builder.getPaymentsModule(builder);
    this.psd1Module = Builder.getPsd1Module(builder);
    this.activity = Builder.getActivity(builder);
    this.sessionProvider = new SessionProvider(Builder.getAppComponent(builder));
    this.configProvider = new PaymentConfigProvider(Builder.getAppComponent(builder));
    // psd1ViewModule comes from the builder, where build has already supplied a default if it was
    // null.
    this.paymentsUseCases = PaymentsUseCases.create(Builder.getPsd1ViewModule(builder), sessionProvider, configProvider);
    this.psd1UseCase = Psd1UseCase.create(Builder.getPsd1ViewModule(builder), paymentsUseCases);
    this.presenterProvider = DoubleCheck.provider(PresenterProviderFactory.create(Builder.getPsd1ViewModule(builder), psd1UseCase));
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(Psd1HandlerActivity activity) {
    injectPsd1HandlerActivity(activity);
  }

  @CanIgnoreReturnValue
  public final Psd1HandlerActivity injectPsd1HandlerActivity(
      Psd1HandlerActivity instance) {
    // Builds a new navigator graph on each call, and only the presenter from presenterProvider is
    // shared between calls.
    Psd1HandlerActivityInjector.inject(instance, createPsd1Navigator());
    return instance;
  }

  public static final class Builder implements Psd1HandlerActivityComponent.Builder {
    public PaymentsModule paymentsModule;

    public Psd1Module psd1Module;

    public AppComponent appComponent;

    public Psd1HandlerActivity activity;

    public Psd1ViewModule psd1ViewModule;

    private Builder() {
    }

    @Override
    public Psd1HandlerActivityComponent build() {
      if (paymentsModule == null) {
        this.paymentsModule = new PaymentsModule();
      }
      if (psd1Module == null) {
        this.psd1Module = new Psd1Module();
      }
      if (psd1ViewModule == null) {
        this.psd1ViewModule = new Psd1ViewModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(Psd1HandlerActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerPsd1HandlerActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null fails here with NullPointerException rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(Psd1HandlerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public static PaymentsModule getPaymentsModule(Builder builder) {
      return builder.paymentsModule;
    }

    public static Psd1Module getPsd1Module(Builder builder) {
      return builder.psd1Module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static Psd1HandlerActivity getActivity(Builder builder) {
      return builder.activity;
    }

    /**
     * initialize reads this getter three times, so all three factories receive the same module
     * instance.
     */
    public static Psd1ViewModule getPsd1ViewModule(Builder builder) {
      return builder.psd1ViewModule;
    }
  }

  /**
   * Reads o0() from the app component on every get and rejects a null with NullPointerException.
   */
  public static class PaymentConfigProvider implements Provider<PaymentConfig> {
    public final AppComponent appComponent;

    public PaymentConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentConfig get() {
      return Preconditions.checkNotNull(appComponent.o0(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads R0() from the app component on every get and rejects a null with NullPointerException.
   */
  public static class SessionProvider implements Provider<Session> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.R0(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
