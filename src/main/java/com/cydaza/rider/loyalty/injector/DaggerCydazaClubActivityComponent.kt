/*
 * Builds the injector for the club screens from the user's graph. The builder collects the
 * dependency component and the activity, and build() checks both and wraps the UserComponent.
 * inject() then picks a view model factory by the activity's runtime type. Each factory gets a
 * fresh API definition, made through CydazaClubModule from the user's environment and ApiClient,
 * plus the user's thread scheduler.
 */
package com.cydaza.rider.loyalty.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import com.cydaza.rider.loyalty.ui.benefitsperlevel.BenefitsPerLevelActivity
import com.cydaza.rider.loyalty.ui.enrollment.EnrollmentFlowActivity
import com.cydaza.rider.loyalty.ui.home.CydazaClubHomeActivity
import unnamed.BenefitsPerLevelViewModelFactory
import unnamed.CabifyClubHomeViewModelFactory
import unnamed.EnrollmentFlowViewModelFactory

/**
 * Dagger component for the Cydaza Club screens, as Dagger makes it from CydazaClubActivityComponent: the
 * API definitions from CydazaClubModule, the environment, the user's ApiClient and the thread scheduler from
 * UserComponent. Nothing is scoped, so each injection builds new factories.
 */
class DaggerCydazaClubActivityComponent private constructor() {

    companion object {
        @JvmStatic
        fun builder(): CydazaClubActivityComponent.Builder = Builder()
    }

    /**
     * Both setDependencyComponent and setActivity must be called before build(). The dependency component
     * has to be the user's UserComponent.
     */
    class Builder internal constructor() : CydazaClubActivityComponent.Builder {
        private var dependencyComponent: AppDependencies? = null

        private var activity: AppCompatActivity? = null

        /**
         * Stores the graph and returns this builder so the calls chain; a later call replaces the
         * earlier value.
         */
        override fun setDependencyComponent(
            dependencyComponent: AppDependencies
        ): ActivityInjectorBuilder<AppCompatActivity, CydazaClubActivityComponent, AppDependencies> {
            this.dependencyComponent = dependencyComponent
            return this
        }

        override fun setActivity(
            activity: AppCompatActivity
        ): ActivityInjectorBuilder<AppCompatActivity, CydazaClubActivityComponent, AppDependencies> {
            this.activity = activity
            return this
        }

        override fun build(): CydazaClubActivityComponent {
            // A missing dependency fails with IllegalStateException naming UserComponent; a
            // dependency of another AppDependencies type fails the cast with ClassCastException.
            val userComponent = checkNotNull(dependencyComponent) {
                UserComponent::class.java.canonicalName + " must be set"
            } as UserComponent
            // The activity only has to be set; injection works on whatever activity inject()
            // receives.
            checkNotNull(activity) { AppCompatActivity::class.java.canonicalName + " must be set" }
            // A new module is made for each built component.
            return CydazaClubActivityComponentImpl(CydazaClubModule(), userComponent)
        }
    }

    private class CydazaClubActivityComponentImpl(
        private val cydazaClubModule: CydazaClubModule,
        private val userComponent: UserComponent,
    ) : CydazaClubActivityComponent {

        /**
         * Runs once for each injection of the home screen, so each home activity gets its own
         * factory and its own API service.
         */
        fun cabifyClubHomeViewModelFactory() = CabifyClubHomeViewModelFactory(
            cydazaClubModule.provideCydazaClubHomeApiDefinition(userComponent.environment, userComponent.apiClient),
            userComponent.threadScheduler,
        )

        fun enrollmentFlowViewModelFactory() = EnrollmentFlowViewModelFactory(
            cydazaClubModule.provideEnrollmentApiDefinition(userComponent.environment, userComponent.apiClient),
            userComponent.threadScheduler,
        )

        fun benefitsPerLevelViewModelFactory() = BenefitsPerLevelViewModelFactory(
            cydazaClubModule.provideBenefitsPerLevelApiDefinition(userComponent.environment, userComponent.apiClient),
            userComponent.threadScheduler,
        )

        /** The members injected depend on the screen: each has its own view model factory. */
        override fun inject(activity: AppCompatActivity) {
            // Matched by runtime type; any other activity, including a plain AppCompatActivity,
            // throws IllegalArgumentException with its class name.
            when (activity) {
                is CydazaClubHomeActivity -> activity.viewModelFactory = cabifyClubHomeViewModelFactory()
                is EnrollmentFlowActivity -> activity.viewModelFactory = enrollmentFlowViewModelFactory()
                is BenefitsPerLevelActivity -> activity.viewModelFactory = benefitsPerLevelViewModelFactory()
                else -> throw IllegalArgumentException("No members to inject in " + activity.javaClass.name)
            }
        }
    }
}
