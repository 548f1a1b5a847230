/*
 * Builds the object graph that injects PriteVelReceiverActivity. The Builder collects an
 * AppComponent and the activity, and build() turns them into a
 * PriteVelReceiverActivityComponentImpl. That impl chains three providers: a code stream read from
 * the AppComponent, a CodeReceiver made by ValtaTixReceiverFactory from that stream, and a
 * ViewModel made by ViewModelFactory from that receiver. inject() then hands the activity a
 * RiderViewModelFactory whose map holds the last provider.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;

import app.injector2.AppComponent;
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverActivity;
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.viewmodel.RiderViewModelFactory;
import valtatix.di.ValtaTixHandlerModule;
import valtatix.ValtaTixReceiverFactory;
import pritevel.PriteVelReceiverActivityMembersInjector;
import whatsapp.otp.CodeReceiver;
import whatsapp.otp.ValtaTixStream;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wiring entry point for PriteVelReceiverActivity. The constructor is private, so builder()
 * is the only way to get a component.
 */
public final class DaggerPriteVelReceiverActivityComponent {
  private DaggerPriteVelReceiverActivityComponent() {
  }

  public static PriteVelReceiverActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PriteVelReceiverActivityComponent.Builder {
    /**
     * Held until build(). Calling a setter twice keeps only the last value.
     */
    public AppComponent appComponent;

    public PriteVelReceiverActivity activity;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder activity(PriteVelReceiverActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PriteVelReceiverActivityComponent build() {
      // Both appComponent and activity are handed to di.Preconditions2.checkSet with their class before anything is
      // built, so set both before build().
      di.Preconditions2.checkSet(appComponent, AppComponent.class);
      di.Preconditions2.checkSet(activity, PriteVelReceiverActivity.class);
      // Every build() creates a new ValtaTixHandlerModule and a new
      // AuthenticatorFactoryModule, so no module instance is shared between components.
      return new PriteVelReceiverActivityComponentImpl(new ValtaTixHandlerModule(), new AuthenticatorFactoryModule(), appComponent, activity);
    }
  }

  public static final class PriteVelReceiverActivityComponentImpl implements PriteVelReceiverActivityComponent {
    public final PriteVelReceiverActivityComponentImpl componentImpl = this;

    /**
     * Stored because viewModelFactory() needs it after initialize() has returned. The
     * ValtaTixHandlerModule is used only during initialize() and is not kept.
     */
    public final AuthenticatorFactoryModule authenticatorFactoryModule;

    public dagger.internal.Provider<ValtaTixStream> whatsapiCodeStreamProvider;

    public dagger.internal.Provider<CodeReceiver> whatsapiCodeReceiverProvider;

    public dagger.internal.Provider<ViewModel> whatsapiOtpViewModelProvider;

    public PriteVelReceiverActivityComponentImpl(ValtaTixHandlerModule whatsapiCodeHandlerModuleParam, AuthenticatorFactoryModule authenticatorFactoryModuleParam, AppComponent appComponentParam, PriteVelReceiverActivity activityParam) {
      this.authenticatorFactoryModule = authenticatorFactoryModuleParam;
      initialize(whatsapiCodeHandlerModuleParam, authenticatorFactoryModuleParam, appComponentParam, activityParam);
    }

    /**
     * Order matters here. Each provider is built from the field assigned just before it, so moving
     * a line up would pass a still-null field into the next create() call.
     */
    public final void initialize(final ValtaTixHandlerModule whatsapiCodeHandlerModuleParam,
        final AuthenticatorFactoryModule authenticatorFactoryModuleParam,
        final AppComponent appComponentParam, final PriteVelReceiverActivity activityParam) {
      this.whatsapiCodeStreamProvider = new WhatsapiCodeStreamProvider(appComponentParam);
      this.whatsapiCodeReceiverProvider = ValtaTixReceiverFactory.create(whatsapiCodeHandlerModuleParam, whatsapiCodeStreamProvider);
      this.whatsapiOtpViewModelProvider = ViewModelFactory.create(authenticatorFactoryModuleParam, whatsapiCodeReceiverProvider);
    }

    @Override
    public void inject(PriteVelReceiverActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final PriteVelReceiverActivity injectActivity(PriteVelReceiverActivity instance) {
      // A new RiderViewModelFactory is built for this injection, and nothing in the component
      // keeps it between calls.
      PriteVelReceiverActivityMembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    /**
     * Maps PriteVelReceiverViewModel.class to the view-model provider. A new map is built on each
     * call, and it holds the provider rather than a ViewModel, so the view model is created only
     * when get() is called on that provider.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PriteVelReceiverViewModel.class, whatsapiOtpViewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      return AuthenticatorFactoryModule_ProvideViewModelFactoryFactory.provideViewModelFactory(authenticatorFactoryModule, viewModelMap());
    }

    /**
     * Adapts AppComponent into a provider so that ValtaTixReceiverFactory can take the stream as
     * an ordinary dependency.
     */
    public static final class WhatsapiCodeStreamProvider implements dagger.internal.Provider<ValtaTixStream> {
      public final AppComponent appComponent;

      public WhatsapiCodeStreamProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ValtaTixStream get() {
        // getValtaTixStream() is read on every get(), not when this provider is constructed.
        return di.Preconditions2.checkComponentReturn(appComponent.getValtaTixStream());
      }
    }
  }
}
