package sharedinjection

import cabifygonavigation.CydazaGoNavigation
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

/** Where to go next, shared by the screen's view model (which sends) and the screen (which navigates). */
@Module
class SharedModule {

    @Provides
    fun provideNavigationSubject(): PublishSubject<CydazaGoNavigation> = PublishSubject.create()
}
