/*
 * Builds a user-scoped component from a session and then applies the session to app state. Next it
 * runs the component's startup tasks and emits the component. Each step starts only after the
 * previous one, and applySchedulersObservable chooses the threads for the whole chain.
 */
package app.chatroom

import app.injector2.UserComponent
import app.user3.Session2
import app.rxutil.toObservableValue
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class ConfigureUserSessionUseCaseImpl(
        private val configureAppForUserUseCase: ConfigureAppForUser,
        private val configureUserGraphUseCase: SessionComponentFactory,
        private val threadScheduler: SchedulerProvider2
) : ConfigureUserSessionUseCase {
    /**
     * The component is created inside fromCallable, so nothing runs until subscription. configure
     * runs before the startup Completable, and the component is handed to toObservableValue only
     * after that chain.
     */
    override fun configureUserSession(
            session: Session2,
            fetchRemoteUser: Boolean
    ): r_2<UserComponent> =
            r_2.fromCallable { configureUserGraphUseCase.createSessionComponent(session) }
                    .flatMap { userComponent ->
                        b_2.fromAction { configureAppForUserUseCase.configure(session) }
                                .andThen(userComponent.startupCoordinator.createStartupTasks())
                                .toObservableValue(userComponent)
                    }
                    .applySchedulersObservable(threadScheduler)
}
