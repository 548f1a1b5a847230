/*
 * Builds the dependency-injection component that gives a RepeatJourneyActivity its view-model
 * factory. The Builder takes the user component and the activity, and build() turns them into a
 * RepeatJourneyActivityComponentImpl with a new RepeatJourneyActivityModule. When inject is
 * called, the module is asked for a ViewModelFactory made from four values that the user component
 * supplies, and that factory is stored on the activity. setDependencyComponent and setActivity
 * must both be called before build().
 */
package com.cydaza.rider.presentation.repeatjourney.injector;

import com.cydaza.rider.presentation.repeatjourney.RepeatJourneyActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppDependencies;
import app.injector2.UserComponent;

import di.Preconditions2;

import journeymodel.RepeatQuaneVan;

import viewmodelfactory.ViewModelFactory;

public final class DaggerRepeatJourneyActivityComponent
{
    private DaggerRepeatJourneyActivityComponent()
    {
    }

    /**
     * Each call returns a new, empty Builder, so no state is shared between builds.
     */
    public static RepeatJourneyActivityComponent.Builder builder()
    {
        return new Builder();
    }

    public static final class RepeatJourneyActivityComponentImpl implements RepeatJourneyActivityComponent
    {
        public final RepeatJourneyActivityComponentImpl component = this;
        public final RepeatJourneyActivityModule module;
        public final UserComponent appComponent;
        public final RepeatJourneyActivity activity;

        public RepeatJourneyActivityComponentImpl(RepeatJourneyActivityModule module, UserComponent appComponent,
            RepeatJourneyActivity activity)
        {
            this.module = module;
            this.appComponent = appComponent;
            this.activity = activity;
        }

        /**
         * The argument is cast to RepeatJourneyActivity, so passing any other AppCompatActivity
         * throws ClassCastException before any field is set.
         */
        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity)
        {
            this.injectMembers((RepeatJourneyActivity) activity);
        }

        /**
         * The module is called again on every call, and nothing is cached in the component. Each
         * of the four user-component values is checked by checkComponentReturn before use, and so
         * is the factory that comes back.
         */
        public final ViewModelFactory<RepeatQuaneVan> provideViewModelFactory()
        {
            return Preconditions2.checkComponentReturn(this.module.provideViewModelFactory(
                Preconditions2.checkComponentReturn(this.appComponent.getMiveRioResource()),
                Preconditions2.checkComponentReturn(this.appComponent.getSchedulerProvider()),
                Preconditions2.checkComponentReturn(this.appComponent.getCurrentUser()),
                Preconditions2.checkComponentReturn(this.appComponent.getNordaVanUIResource())));
        }

        /**
         * Only viewModelFactory is assigned. The activity passed in is the one filled, not the
         * activity stored at build time, and it is also returned so calls can be chained.
         */
        @CanIgnoreReturnValue
        public final RepeatJourneyActivity injectMembers(RepeatJourneyActivity activity)
        {
            activity.viewModelFactory = this.provideViewModelFactory();
            return activity;
        }
    }

    public static final class Builder implements RepeatJourneyActivityComponent.Builder
    {
        public UserComponent appComponent;
        public RepeatJourneyActivity activity;

        private Builder()
        {
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity)
        {
            this.activity = (RepeatJourneyActivity) Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public RepeatJourneyActivityComponent build()
        {
            // checkSet makes build fail if either setter was skipped, and a new module instance is
            // created for each component.
            Preconditions2.checkSet(this.appComponent, UserComponent.class);
            Preconditions2.checkSet(this.activity, RepeatJourneyActivity.class);
            return new RepeatJourneyActivityComponentImpl(new RepeatJourneyActivityModule(), this.appComponent, this.activity);
        }

        /**
         * The wider AppDependencies type is accepted, then cast after checkInstance, so an
         * argument that is not a UserComponent throws ClassCastException.
         */
        @Override
        public Builder setDependencyComponent(AppDependencies appComponent)
        {
            this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponent);
            return this;
        }
    }
}
