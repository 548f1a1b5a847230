/*
 * Builds the help-contact object graph from an AppComponent and the activity, and fills in members
 * of the activity and of HelpContactDialog. A caller gets a Builder from builder(), sets
 * appComponent and activity, and calls build(). build() supplies default modules and passes
 * everything to the constructor, which copies it in initialize. Nothing is memoized: each accessor
 * builds its value by calling the others again, so one injectDialog call runs navigatorProvider,
 * presenterProvider, viewModel, gatewayProvider and dataSource once each. Every AppComponent value
 * is null-checked at the moment it is read.
 */
package com.cydaza.rider.presentation.helpcontact.injector;

import navigation.NavigatorProvider;

import com.cydaza.rider.presentation.helpcontact.HelpContactBaseActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import application.AppComponent;

import helpcontactview.HelpContactMembersInjector;
import helpcontactview.HelpContactViewModel;

import helpcontactdialog.HelpContactDialog;
import helpcontactdialog.HelpContactDialogMembersInjector;
import helpcontactdialog.HelpContactEvent;
import helpcontactdialog.HelpContactNavigator;
import helpcontactdialog.HelpContactPresenter;

import helpcontactmodules.HelpContactBusFactory;
import helpcontactmodules.HelpContactDataModule;
import helpcontactmodules.HelpContactGatewayFactory;
import helpcontactmodules.HelpContactNavigationModule;
import helpcontactmodules.HelpContactNavigatorFactory;
import helpcontactmodules.HelpContactPresenterFactory;
import helpcontactmodules.HelpContactRepositoryFactory;
import helpcontactmodules.HelpContactViewModelFactory;
import helpcontactmodules.HelpContactViewModule;

import datasource.DataSource;

import presenter.PresenterProvider;

import dagger.internal.Preconditions;

import base.GatewayProvider;

public final class DaggerHelpContactActivityComponent implements HelpContactActivityComponent {
    public AppComponent appComponent;
    public HelpContactBaseActivity activity;
    public HelpContactDataModule dataModule;
    public HelpContactNavigationModule navigationModule;
    public HelpContactViewModule viewModule;

    /**
     * Collects the inputs for one component. The module fields have no setters here, so build()
     * creates default modules unless a field was assigned directly.
     */
    public static final class Builder implements HelpContactActivityComponent.ComponentBuilder {
        public HelpContactBaseActivity activity;
        public AppComponent appComponent;
        public HelpContactDataModule dataModule;
        public HelpContactNavigationModule navigationModule;
        public HelpContactViewModule viewModule;

        private Builder() {
        }

        @Override // com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent.ComponentBuilder
        public Builder activity(HelpContactBaseActivity helpContactBaseActivity) {
            // A null argument fails here with NullPointerException. An activity that was never set
            // fails later, in build(), with IllegalStateException.
            this.activity = Preconditions.checkNotNull(helpContactBaseActivity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent.ComponentBuilder
        public HelpContactActivityComponent build() {
            // Defaults are filled before the required-input checks, so a build() that throws still
            // leaves default modules in the builder.
            if (this.viewModule == null) {
                this.viewModule = new HelpContactViewModule();
            }
            if (this.navigationModule == null) {
                this.navigationModule = new HelpContactNavigationModule();
            }
            if (this.dataModule == null) {
                this.dataModule = new HelpContactDataModule();
            }
            // appComponent is checked before activity, so when both are missing the message names
            // only AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.activity == null) {
                throw new IllegalStateException(HelpContactBaseActivity.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerHelpContactActivityComponent(this);
            }
        }

        @Override // com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent.ComponentBuilder
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static HelpContactActivityComponent.ComponentBuilder builder() {
        return new Builder();
    }

    public final DataSource dataSource() {
        // Builds a new DataSource on each call from the data module and the AppComponent's service
        // client. A null client throws NullPointerException with this message instead of being
        // passed on.
        return HelpContactRepositoryFactory.provide(this.dataModule, Preconditions.checkNotNull(this.appComponent.serviceClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public final PresenterProvider<HelpContactEvent, HelpContactPresenter> presenterProvider() {
        // viewModel() and dataSource() run again on each call, so this also runs gatewayProvider()
        // and reads the service client and screen gateway.
        return HelpContactPresenterFactory.provide(this.navigationModule, viewModel(), dataSource());
    }

    public final GatewayProvider gatewayProvider() {
        // The screen gateway and the activity both go into the gateway provider. A null screen
        // gateway throws NullPointerException.
        return HelpContactGatewayFactory.provide(this.viewModule, Preconditions.checkNotNull(this.appComponent.screenGateway(), "Cannot return null from a non-@Nullable component method"), this.activity);
    }

    public final NavigatorProvider<HelpContactNavigator> navigatorProvider() {
        // Calls presenterProvider(), so each navigator provider also rebuilds the whole presenter
        // chain before the app router is read.
        return HelpContactNavigatorFactory.provide(this.navigationModule, presenterProvider(), Preconditions.checkNotNull(this.appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    public final HelpContactViewModel viewModel() {
        // This is the path by which the activity and screen gateway reach the view model, through
        // gatewayProvider().
        return HelpContactViewModelFactory.provide(this.viewModule, this.activity, gatewayProvider());
    }

    public final void initialize(Builder builder) {
        // Copies without checks. When reached through build(), appComponent and activity are
        // non-null and each module exists.
        this.viewModule = builder.viewModule;
        this.appComponent = builder.appComponent;
        this.navigationModule = builder.navigationModule;
        this.activity = builder.activity;
        this.dataModule = builder.dataModule;
    }

    @CanIgnoreReturnValue
    public final HelpContactBaseActivity injectActivity(HelpContactBaseActivity helpContactBaseActivity) {
        // The view model factory is created per injection from the view module; the tracker must be
        // non-null or injection stops after the factory is set.
        HelpContactMembersInjector.injectViewModelFactory(helpContactBaseActivity, HelpContactBusFactory.provide(this.viewModule));
        HelpContactMembersInjector.injectAppTracker(helpContactBaseActivity, Preconditions.checkNotNull(this.appComponent.viewSupport(), "Cannot return null from a non-@Nullable component method"));
        return helpContactBaseActivity;
    }

    @CanIgnoreReturnValue
    public final HelpContactDialog injectDialog(HelpContactDialog helpContactDialog) {
        // Only the navigator provider is injected into the dialog. Building it reads the screen
        // gateway, service client and app router, and a null from any of them throws before the
        // member is set.
        HelpContactDialogMembersInjector.injectNavigatorProvider(helpContactDialog, navigatorProvider());
        return helpContactDialog;
    }

    @Override // com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent
    public void inject(HelpContactBaseActivity helpContactBaseActivity) {
        // Delegates and drops the returned activity, which exists only so injectActivity can be
        // chained.
        injectActivity(helpContactBaseActivity);
    }

    @Override // com.cydaza.rider.presentation.helpcontact.injector.HelpContactActivityComponent
    public void inject(HelpContactDialog helpContactDialog) {
        injectDialog(helpContactDialog);
    }

    public DaggerHelpContactActivityComponent(Builder builder) {
        initialize(builder);
    }
}
