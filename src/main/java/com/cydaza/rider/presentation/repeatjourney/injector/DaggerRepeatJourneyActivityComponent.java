package com.cydaza.rider.presentation.repeatjourney.injector;

import com.cydaza.rider.presentation.repeatjourney.RepeatJourneyActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.AppComponent;

import modules.PresenterModule;
import modules.PresenterModule_ProvidePresenterFactory;

import presenter.Presenter;

import provider.PresenterProvider;

import repository.Repository;

public final class DaggerRepeatJourneyActivityComponent
{
    private DaggerRepeatJourneyActivityComponent()
    {
    }

    public static RepeatJourneyActivityComponent.Builder builder()
    {
        return new Builder();
    }

    public static final class RepeatJourneyActivityComponentImpl implements RepeatJourneyActivityComponent
    {
        public final RepeatJourneyActivityComponentImpl component = this;
        public final RepeatJourneyActivityModule module;
        public final PresenterModule presenterModule;
        public final AppComponent appComponent;
        public final RepeatJourneyActivity activity;

        public RepeatJourneyActivityComponentImpl(RepeatJourneyActivityModule module, PresenterModule presenterModule,
            AppComponent appComponent, RepeatJourneyActivity activity)
        {
            this.module = module;
            this.presenterModule = presenterModule;
            this.appComponent = appComponent;
            this.activity = activity;
        }

        @Override
        public void inject(RepeatJourneyActivity activity)
        {
            this.injectMembers(activity);
        }

        private helper.Helper provideHelper()
        {
            return RepeatJourneyActivityModule_ProvideHelperFactory.provideHelper(this.module, this.activity);
        }

        private Presenter providePresenter()
        {
            return PresenterModule_ProvidePresenterFactory.providePresenter(this.presenterModule,
                hd0.e_2.d(this.appComponent.coreDependency()),
                hd0.e_2.d(this.appComponent.presenterDependency()),
                hd0.e_2.d(this.appComponent.presenterConfiguration()));
        }

        public final Repository provideRepository()
        {
            return RepeatJourneyActivityModule_ProvideRepositoryFactory.provideRepository(this.module,
                hd0.e_2.d(this.appComponent.repositoryDataSource()));
        }

        public final usecase.UseCase provideUseCase()
        {
            return RepeatJourneyActivityModule_ProvideUseCaseFactory.provideUseCase(this.module,
                hd0.e_2.d(this.appComponent.useCaseDataSource()),
                hd0.e_2.d(this.appComponent.coreDependency()));
        }

        @CanIgnoreReturnValue
        public final RepeatJourneyActivity injectMembers(RepeatJourneyActivity activity)
        {
            injection.RepeatJourneyActivityInjector.injectPresenterProvider(activity, this.getPresenterProvider());
            return activity;
        }

        public final PresenterProvider<viewstate.ViewState> getPresenterProvider()
        {
            return RepeatJourneyActivityModule_ProvidePresenterProviderFactory.providePresenterProvider(this.module,
                this.providePresenter(), this.provideUseCase(),
                this.provideRepository(), hd0.e_2.d(this.appComponent.providerDependency()),
                hd0.e_2.d(this.appComponent.providerConfiguration()),
                this.provideHelper(), hd0.e_2.d(this.appComponent.coreDependency()));
        }
    }

    public static final class Builder implements RepeatJourneyActivityComponent.Builder
    {
        public AppComponent appComponent;
        public RepeatJourneyActivity activity;

        private Builder()
        {
        }

        @Override
        public Builder setActivity(RepeatJourneyActivity activity)
        {
            this.activity = hd0.e_2.b(activity);
            return this;
        }

        @Override
        public RepeatJourneyActivityComponent build()
        {
            hd0.e_2.a(this.appComponent, AppComponent.class);
            hd0.e_2.a(this.activity, RepeatJourneyActivity.class);
            return new RepeatJourneyActivityComponentImpl(new RepeatJourneyActivityModule(), new PresenterModule(),
                this.appComponent, this.activity);
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent)
        {
            this.appComponent = hd0.e_2.b(appComponent);
            return this;
        }
    }
}
