/*
 * Wires the product detail screen. builder() collects a UserComponent and a ProductDetailActivity,
 * build() adds a new ProductDetailModule, and the component constructor runs initialize() to chain
 * the providers: activity to Navigator2, Navigator2 to RalroLorNavigator, and those plus three
 * UserComponent lookups into one ViewModel provider. inject() wraps that provider in a one-entry
 * map, turns it into a RiderViewModelFactory through the module and hands it to
 * ProductDetailMembersInjector. The chain is built once per component, but every get() along it
 * resolves its inputs again.
 */
package com.cydaza.rider.presentation.product.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.injector2.UserComponent;

import app.presentation.navigation.Navigator2;

import productdetail.ProductDetailMembersInjector;
import app.product.detail.RalroLorNavigator;

import app.strings.StringProvider;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.product.ProductDetailActivity;
import com.cydaza.rider.presentation.product.ProductDetailViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import viewstate.ViewStateLookup;

public final class DaggerProductDetailActivityComponent {
    private DaggerProductDetailActivityComponent() {
    }

    /**
     * The returned builder has neither the parent component nor the activity set; both setters
     * must be called before build().
     */
    public static ProductDetailActivityComponent.Builder builder() {
        return new ProductBuilder(null);
    }

    public static final class ProductDetailActivityComponentImpl implements ProductDetailActivityComponent {
        /**
         * By type, viewModelProvider supplies the ViewStateLookup, trackerProvider the
         * AnalyticsTracker, presenterProvider the RalroLorNavigator, interactorProvider the
         * StringProvider and routeProvider the product ViewModel.
         */
        public dagger.internal.Provider<ProductDetailActivity> activityProvider;
        public dagger.internal.Provider<Navigator2> navigatorProvider;
        public dagger.internal.Provider<RalroLorNavigator> presenterProvider;
        public final ProductDetailActivityComponentImpl self = this;
        public dagger.internal.Provider<AnalyticsTracker> trackerProvider;
        public dagger.internal.Provider<ViewStateLookup> viewModelProvider;
        public dagger.internal.Provider<StringProvider> interactorProvider;
        public dagger.internal.Provider<ViewModel> routeProvider;
        public final ProductDetailModule productDetailModule;

        public ProductDetailActivityComponentImpl(ProductDetailModule productDetailModule, UserComponent userComponentParam, ProductDetailActivity activityParam) {
            this.productDetailModule = productDetailModule;
            initialize(productDetailModule, userComponentParam, activityParam);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // The cast throws ClassCastException for any other AppCompatActivity subtype, so this
          // component only serves ProductDetailActivity.
          inject((ProductDetailActivity) activity);
        }

        public void inject(ProductDetailActivity activity) {
            injectActivity(activity);
        }

        public RiderViewModelFactory provideViewModelFactory() {
            return ProductViewModelFactory.provideInstance(this.productDetailModule, viewModelMap());
        }

        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // A request for ProductDetailViewModel resolves routeProvider and so runs the whole
            // chain from initialize; no other ViewModel class has an entry, and the map and
            // factory are rebuilt on each call to provideViewModelFactory.
            return ImmutableMap.of(ProductDetailViewModel.class, this.routeProvider);
        }

        public final void initialize(ProductDetailModule productDetailModule, UserComponent userComponentParam, ProductDetailActivity activityParam) {
            // Order matters: each create call stores the provider it gets at that moment, so
            // activityProvider must be set before navigatorProvider, navigatorProvider before
            // presenterProvider, and all four inputs before routeProvider, or later factories
            // would keep null.
            this.viewModelProvider = new RouteProvider(userComponentParam);
            this.activityProvider = di.d_2.a(activityParam);
            this.navigatorProvider = ProductPresenterFactory.create(productDetailModule, this.activityProvider);
            this.presenterProvider = ProductInteractorFactory.create(productDetailModule, this.navigatorProvider);
            this.trackerProvider = new NavigatorProvider(userComponentParam);
            this.interactorProvider = new TrackerProvider(userComponentParam);
            this.routeProvider = ProductViewModelProvider.create(productDetailModule, this.viewModelProvider, this.trackerProvider, this.presenterProvider, this.interactorProvider);
        }

        @CanIgnoreReturnValue
        public final ProductDetailActivity injectActivity(ProductDetailActivity instance) {
            ProductDetailMembersInjector.injectMembers(instance, provideViewModelFactory());
            return instance;
        }

        /**
         * RouteProvider, NavigatorProvider and TrackerProvider each call one UserComponent getter
         * on every get(), under names of other roles: this one returns the ViewStateLookup,
         * NavigatorProvider the AnalyticsTracker and TrackerProvider the StringProvider.
         */
        public static final class RouteProvider implements dagger.internal.Provider<ViewStateLookup> {
            public final UserComponent userComponent;

            public RouteProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateLookup get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getViewStateLookup());
            }
        }

        public static final class NavigatorProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public NavigatorProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getAnalyticsTracker());
            }
        }

        public static final class TrackerProvider implements dagger.internal.Provider<StringProvider> {
            public final UserComponent userComponent;

            public TrackerProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public StringProvider get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getStringProvider());
            }
        }
    }

    public static final class ProductBuilder implements ProductDetailActivityComponent.Builder {
        public ProductDetailActivity activity;
        public UserComponent parentComponent;

        private ProductBuilder() {
        }

        public ProductBuilder(ProductDetailHolder holder) {
            this();
        }

        @Override
        public ProductBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The value checkInstance returns must be a UserComponent, or the cast throws
            // ClassCastException even though the parameter type is only AppDependencies.
            this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }

        @Override
        public ProductBuilder setActivity(androidx.appcompat.app.AppCompatActivity productDetailActivity) {
            this.activity = (ProductDetailActivity) di.Preconditions2.checkInstance(productDetailActivity);
            return this;
        }

        @Override
        public ProductDetailActivityComponent build() {
            // Both fields are checked before anything is created, and each build makes its own
            // ProductDetailModule, so separately built components do not share one.
            di.Preconditions2.checkSet(this.parentComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, ProductDetailActivity.class);
            return new ProductDetailActivityComponentImpl(new ProductDetailModule(), this.parentComponent, this.activity);
        }
    }
}
