package com.cydaza.groceries.presentation.injector;

import com.cydaza.groceries.presentation.contact.GroceriesContactActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.AppComponent;

import dagger.internal.Preconditions;

import groceriescontact.ContactInjectionTargets;
import groceriescontact.ContactMembersInjector;

import groceriesinjection.ContactModule;
import groceriesinjection.ContactPresenterFactory;
import groceriesinjection.ContactDependenciesFactory;
import groceriesinjection.ContactDataModule;
import groceriesinjection.ContactInjectionTargetsFactory;
import groceriesinjection.ContactDataFactory;

import presenter.Presenter;

import contactdata.ContactDataDependencies;

/**
 * Nothing is prebuilt in initialize. Every inject call creates the presenter, the data
 * dependencies and the injection targets anew.
 */
public final class DaggerGroceriesContactActivityComponent implements GroceriesContactActivityComponent {

    private ContactModule contactModule;

    private AppComponent appComponent;

    private ContactDataModule contactDataModule;

    private GroceriesContactActivity activity;

    private DaggerGroceriesContactActivityComponent(GroceriesContactBuilder builder) {
        initialize(builder);
    }

    public static GroceriesContactActivityComponent.Builder builder() {
        return new GroceriesContactBuilder();
    }

    /**
     * The activity goes into this presenter. It is reached only through contactDataDependencies,
     * once per injection.
     */
    private Presenter contactHelper() {
        return ContactPresenterFactory.create(
            contactModule,
            Preconditions.checkNotNull(appComponent.contactHelperDependency(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.contactHelperSource(), "Cannot return null from a non-@Nullable component method"),
            activity);
    }

    /**
     * Building these targets pulls in a new contactDataDependencies, and with it a new contact
     * presenter.
     */
    private ContactInjectionTargets contactInjectionTargets() {
        return ContactInjectionTargetsFactory.create(
            contactModule,
            Preconditions.checkNotNull(appComponent.contactTargetsDependency(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.contactTargetsSource(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.contactTargetsService(), "Cannot return null from a non-@Nullable component method"),
            contactDataDependencies());
    }

    /**
     * ContactDependenciesFactory gets a new instance on each call, so nothing here is shared
     * between injections.
     */
    private ContactDataDependencies contactDataDependencies() {
        return ContactDataFactory.create(
            contactDataModule,
            contactHelper(),
            Preconditions.checkNotNull(appComponent.contactDataDependency(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.sharedPresenterDependency(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.contactDataSource(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.contactDataService(), "Cannot return null from a non-@Nullable component method"),
            ContactDependenciesFactory.create(contactModule));
    }

    /**
     * Only copies builder fields. AppComponent is not queried until inject runs, so a null from it
     * surfaces at injection, not at build.
     */
    private void initialize(final GroceriesContactBuilder builder) {
        this.contactModule = builder.contactModule;
        this.appComponent = builder.appComponent;
        this.contactDataModule = builder.contactDataModule;
        this.activity = builder.activity;
    }

    @Override
    public void inject(GroceriesContactActivity groceriesContactActivity) {
        injectActivity(groceriesContactActivity);
    }

    @CanIgnoreReturnValue
    private GroceriesContactActivity injectActivity(GroceriesContactActivity instance) {
        ContactMembersInjector.injectPresenter(instance, contactInjectionTargets());
        return instance;
    }

    private static final class GroceriesContactBuilder implements GroceriesContactActivityComponent.Builder {
        private ContactModule contactModule;

        private AppComponent appComponent;

        private ContactDataModule contactDataModule;

        private GroceriesContactActivity activity;

        private GroceriesContactBuilder() {}

        @Override
        public GroceriesContactBuilder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so build() sees null only when this
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GroceriesContactBuilder activity(GroceriesContactActivity groceriesContactActivity) {
            this.activity = Preconditions.checkNotNull(groceriesContactActivity);
            return this;
        }

        @Override
        public GroceriesContactActivityComponent build() {
            // There is no setter for either module, so these defaults are always created. Only
            // appComponent and activity must be supplied.
            if (contactModule == null) {
                this.contactModule = new ContactModule();
            }
            if (contactDataModule == null) {
                this.contactDataModule = new ContactDataModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
            }
            if (activity == null) {
                throw new IllegalStateException((GroceriesContactActivity.class.getCanonicalName() + " must be set"));
            }
            return new DaggerGroceriesContactActivityComponent(this);
        }
    }
}
