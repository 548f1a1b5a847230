/*
 * Wires the change-password screen without holding any provider: the component keeps three
 * modules, the parent UserComponent and the activity, and builds each dependency on demand.
 * inject() calls provideRouter, which gets the ChangePasswordContract from the user repository and
 * scheduler provider, the PasswordValidator from PassScoreModule and the Navigator2 from the app
 * link store, view state writer and activity, then passes the resulting presenter to
 * PasswordChangeMembersInjector. Because nothing is cached, each inject call reads the parent
 * component again and creates a whole new object graph.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector;

import account.ChangePasswordContract;

import app.di15.ChangePasswordContractFactory;
import app.di15.UserUseCaseModule;

import app.injector2.UserComponent;

import passwordchange.PasswordChangeMembersInjector;
import app.password.PasswordChangePresenter;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerChangePasswordActivityComponent {
    private DaggerChangePasswordActivityComponent() {
    }

    /**
     * The returned builder starts with neither parent nor activity set; both setters must run
     * before build().
     */
    public static ChangePasswordActivityComponent.Builder builder() {
        return new ChangePasswordBuilder(null);
    }

    public static final class ChangePasswordActivityComponentImpl implements ChangePasswordActivityComponent {
        public final ChangePasswordModule changePasswordModule;
        public final UserUseCaseModule userUseCaseModule;
        public final PassScoreModule dataModule;
        public final UserComponent parentComponent;
        public final ChangePasswordActivity activity;
        public final ChangePasswordActivityComponentImpl self;

        public ChangePasswordActivityComponentImpl(ChangePasswordModule changePasswordModuleParam, UserUseCaseModule userUseCaseModuleParam, PassScoreModule passScoreModuleParam, UserComponent userComponentParam, ChangePasswordActivity changePasswordActivityParam) {
            this.self = this;
            this.changePasswordModule = changePasswordModuleParam;
            this.userUseCaseModule = userUseCaseModuleParam;
            this.dataModule = passScoreModuleParam;
            this.parentComponent = userComponentParam;
            this.activity = changePasswordActivityParam;
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          // The cast throws ClassCastException for any activity that is not a
          // ChangePasswordActivity.
          inject((ChangePasswordActivity) activity);
        }

        public void inject(ChangePasswordActivity activity) {
            injectActivity(activity);
        }

        public Navigator2 providePresenter() {
            // The activity stored at build time is passed here, not the one given to inject; the
            // two are the same object only if the caller injects the activity it built with.
            return ChangePasswordPresenterFactory.provideInstance(this.changePasswordModule, di.Preconditions2.checkComponentReturn(this.parentComponent.getAppLinkStore()), di.Preconditions2.checkComponentReturn(this.parentComponent.getViewStateWriter()), this.activity);
        }

        public PasswordChangePresenter provideRouter() {
            // Java evaluates these arguments left to right, so the repository contract is built
            // first, then the validator, then the navigator.
            return ChangePasswordRouterFactory.provideInstance(this.changePasswordModule, provideRepository(), ChangePasswordInteractorFactory.provideInteractor(this.dataModule), providePresenter());
        }

        public ChangePasswordContract provideRepository() {
            // Reads the user repository and scheduler provider from the parent component on every
            // call.
            return ChangePasswordContractFactory.provideInstance(this.userUseCaseModule, di.Preconditions2.checkComponentReturn(this.parentComponent.getUserRepository()), di.Preconditions2.checkComponentReturn(this.parentComponent.getSchedulerProvider()));
        }

        @CanIgnoreReturnValue
        public final ChangePasswordActivity injectActivity(ChangePasswordActivity instance) {
            PasswordChangeMembersInjector.injectMembers(instance, provideRouter());
            return instance;
        }
    }

    public static final class ChangePasswordBuilder implements ChangePasswordActivityComponent.Builder {
        public ChangePasswordActivity activity;
        public UserComponent parentComponent;

        private ChangePasswordBuilder() {
        }

        public ChangePasswordBuilder(ChangePasswordHolder holder) {
            this();
        }

        @Override
        public ChangePasswordBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The value checkInstance returns must be a UserComponent, or the cast throws
            // ClassCastException even though the parameter type is only AppDependencies.
            this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }

        @Override
        public ChangePasswordBuilder setActivity(androidx.appcompat.app.AppCompatActivity changePasswordActivity) {
            this.activity = (ChangePasswordActivity) di.Preconditions2.checkInstance(changePasswordActivity);
            return this;
        }

        @Override
        public ChangePasswordActivityComponent build() {
            di.Preconditions2.checkSet(this.parentComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, ChangePasswordActivity.class);
            // Each build creates new instances of all three modules; the component keeps them as
            // given.
            return new ChangePasswordActivityComponentImpl(new ChangePasswordModule(), new UserUseCaseModule(), new PassScoreModule(), this.parentComponent, this.activity);
        }
    }
}
