/*
 * Assembles the consumption screen's object graph. A builder collects the app-level UserComponent
 * and the MyConsumptionActivity, and build() creates the component. The component's initialize
 * chains providers from Environment2 and ApiClient through the API definition, ZensaRoApi and
 * ZensaRoResource to the two use cases and the ViewModel. Nothing is constructed at wiring time:
 * objects appear only when inject() builds the view-model factory and that factory later calls the
 * ViewModel provider. The three nested providers forward single UserComponent getters, so that
 * component is needed before build().
 */
package com.cydaza.rider.presentation.consumption.injector;

import androidx.lifecycle.ViewModel;

import api.ApiClient;

import com.cydaza.rider.data.consumption.LabelsExpensesApiDefinition;
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import consumption.ConsumptionActivityMembersInjector;
import app.consumption.ConsumptionViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.injector2.UserComponent;

import app.environment2.Environment2;

import java.util.Map;

import app.journey.labels.GarneViaExpensesUseCase;
import app.journey.labels.ZensaRoApi;
import app.journey.labels.ZensaRoResource;
import app.journey.labels.ZensaRoUseCase;

import scheduling.SchedulerProvider2;

import app.viewmodel.RiderViewModelFactory;

public final class DaggerMyConsumptionActivityComponent {
  private DaggerMyConsumptionActivityComponent() {
  }

  /**
   * Both setDependencyComponent and setActivity have to be called before build(), in either order.
   */
  public static MyConsumptionActivityComponent.ConsumptionActivityComponentBuilder builder() {
    return new MyConsumptionActivityComponentBuilder();
  }

  public static final class MyConsumptionActivityComponentBuilder implements MyConsumptionActivityComponent.ConsumptionActivityComponentBuilder {
    public UserComponent appComponent;

    public MyConsumptionActivity consumptionActivity;

    @Override
    public MyConsumptionActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // Throws NullPointerException on null and ClassCastException if the AppDependencies given is
      // not a UserComponent, both at set time rather than in build().
      this.appComponent = (UserComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyConsumptionActivityComponentBuilder setActivity(
        androidx.appcompat.app.AppCompatActivity consumptionActivity) {
      // Null is rejected here, and an activity of another class throws ClassCastException.
      this.consumptionActivity = (MyConsumptionActivity) Preconditions.checkNotNull(consumptionActivity);
      return this;
    }

    @Override
    public MyConsumptionActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped.
      Preconditions.checkBuilderRequirement(appComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(consumptionActivity, MyConsumptionActivity.class);
      // Each build() creates new module instances, so components built by repeated calls share
      // only the UserComponent and the activity.
      return new MyConsumptionActivityComponentImpl(new ConsumptionViewModelModule(), new ConsumptionDataModule(), appComponent, consumptionActivity);
    }

    private MyConsumptionActivityComponentBuilder() {
    }
  }

  public static final class MyConsumptionActivityComponentImpl implements MyConsumptionActivityComponent {
    public final ConsumptionViewModelModule consumptionViewModelModule;

    public final MyConsumptionActivityComponentImpl myConsumptionActivityComponentImpl = this;

    /**
     * Field names differ from their types here: consumptionDepsProvider yields Environment2,
     * customerProvider yields ApiClient and billingProvider yields SchedulerProvider2.
     */
    public Provider<Environment2> consumptionDepsProvider;

    public Provider<ApiClient> customerProvider;

    public Provider<LabelsExpensesApiDefinition> labelsExpensesApiDefinition;

    public Provider<ZensaRoApi> labelsExpensesApi;

    /**
     * One provider shared by both use-case factories; it is a plain factory, so each use case
     * still receives its own ZensaRoResource.
     */
    public Provider<ZensaRoResource> consumptionResourceProvider;

    public Provider<SchedulerProvider2> billingProvider;

    public Provider<ZensaRoUseCase> getConsumptionProvider;

    public Provider<GarneViaExpensesUseCase> labelsExpensesUseCaseProvider;

    /**
     * The only provider placed in viewModelMap; everything else is reached through it.
     */
    public Provider<ViewModel> consumptionViewModelProvider;

    public MyConsumptionActivityComponentImpl(ConsumptionViewModelModule consumptionViewModelModuleParam,
        ConsumptionDataModule consumptionDataModuleParam, UserComponent appComponentParam,
        MyConsumptionActivity consumptionActivityParam) {
      this.consumptionViewModelModule = consumptionViewModelModuleParam;
      initialize(consumptionViewModelModuleParam, consumptionDataModuleParam, appComponentParam, consumptionActivityParam);

    }

    /**
     * Assigns the fields in dependency order. Each create call captures the earlier fields as they
     * are at that moment, and an unassigned field is null. If LabelsExpensesApiProvider.create ran
     * before the two UserComponent providers were set, it would store null and fail with
     * NullPointerException at the first get().
     */
    public final void initialize(final ConsumptionViewModelModule consumptionViewModelModuleParam,
        final ConsumptionDataModule consumptionDataModuleParam, final UserComponent appComponentParam,
        final MyConsumptionActivity consumptionActivityParam) {
      this.consumptionDepsProvider = new ConsumptionDeliveryCompanyProvider(appComponentParam);
      this.customerProvider = new ConsumptionCustomerProvider(appComponentParam);
      this.labelsExpensesApiDefinition = LabelsExpensesApiProvider.create(consumptionDataModuleParam, consumptionDepsProvider, customerProvider);
      this.labelsExpensesApi = LabelsExpensesServiceProvider.create(consumptionDataModuleParam, labelsExpensesApiDefinition);
      this.consumptionResourceProvider = LabelsExpensesRepositoryProvider.create(consumptionDataModuleParam, labelsExpensesApi);
      this.billingProvider = new ConsumptionBillingProvider(appComponentParam);
      this.getConsumptionProvider = ConsumptionGetConsumptionUseCaseFactory.create(consumptionViewModelModuleParam, consumptionResourceProvider, billingProvider);
      this.labelsExpensesUseCaseProvider = ConsumptionGetLabelsUseCaseFactory.create(consumptionViewModelModuleParam, consumptionResourceProvider, billingProvider);
      // Worked count: one get() on this provider asks billingProvider three times (once per use
      // case, once directly) and the environment and ApiClient providers twice each. It also calls
      // provideLabelsExpensesApi, provideLabelsExpensesDataSource and provideZensaRoResource twice
      // each.
      this.consumptionViewModelProvider = ConsumptionViewModelProvider.create(consumptionViewModelModuleParam, getConsumptionProvider, labelsExpensesUseCaseProvider, billingProvider);
    }

    /**
     * Sets the activity's view-model factory through ConsumptionActivityMembersInjector; the
     * return value is the same activity and may be ignored.
     */
    @CanIgnoreReturnValue
    public final MyConsumptionActivity injectMyConsumptionActivity(
        MyConsumptionActivity myConsumptionActivity) {
      ConsumptionActivityMembersInjector.injectViewModelFactory(myConsumptionActivity, viewModelFactory());
      return myConsumptionActivity;
    }

    /**
     * Builds a new one-entry immutable map on each call, keyed by ConsumptionViewModel.class and
     * backed by the stored ViewModel provider.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap(
        ) {
      return ImmutableMap.of(ConsumptionViewModel.class,
          consumptionViewModelProvider);
    }

    /**
     * A new RiderViewModelFactory is produced on every call from the stored module and a fresh
     * map; only the ViewModel provider behind it is shared.
     */
    public RiderViewModelFactory viewModelFactory() {
      return ConsumptionViewModelFactoryModule.provide(consumptionViewModelModule, viewModelMap());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws ClassCastException for any activity that is not a MyConsumptionActivity.
      inject((MyConsumptionActivity) activity);
    }

    public void inject(MyConsumptionActivity activity) {
      injectMyConsumptionActivity(activity);
    }

    /**
     * Looks up the scheduler on UserComponent at each get(); a null from getSchedulerProvider
     * throws NullPointerException instead of reaching a use case.
     */
    public static final class ConsumptionBillingProvider implements Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public ConsumptionBillingProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    /**
     * Forwards getApiClient on every call; feeds only the API definition factory.
     */
    public static final class ConsumptionCustomerProvider implements Provider<ApiClient> {
      public final UserComponent appComponent;

      public ConsumptionCustomerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApiClient());
      }
    }

    /**
     * Forwards getEnvironment on every call, with the same null check; feeds only the API
     * definition factory.
     */
    public static final class ConsumptionDeliveryCompanyProvider implements Provider<Environment2> {
      public final UserComponent appComponent;

      public ConsumptionDeliveryCompanyProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
      }
    }
  }
}
