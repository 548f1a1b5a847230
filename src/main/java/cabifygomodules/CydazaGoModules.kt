package cabifygomodules

import androidx.appcompat.app.AppCompatActivity
import api.RetrofitServiceFactory
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import cabifygomvi.CydazaGoViewModel
import cabifygomvi.ReportModel
import cabifygonavigation.CydazaGoNavigation
import com.cydaza.rider.data.cabifygo.CydazaGoApiDefinition
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import mvi.NavigatorProvider
import scheduling.SchedulerProvider2

/** The Cydaza Go screen's view model, over the subscription API, sending where to go next to the screen's navigation. */
@Module
class ActivityModule {

    @Provides
    fun provideViewModelFactory(
        api: CydazaGoApiDefinition,
        schedulers: SchedulerProvider2,
        navigation: PublishSubject<CydazaGoNavigation>,
    ): NavigatorProvider<ReportModel> = NavigatorProvider { restored, source ->
        CydazaGoViewModel(api, schedulers, navigation, restored, source)
    }
}

/** The screen's way out to other screens. */
@Module
class AppModule {

    @Provides
    fun provideActivityNavigator(activity: AppCompatActivity): Navigator2 = NavigatorImpl(activity)
}

/** The subscription API on the rider's server, with the rider's own client. */
@Module
class ServiceModule {

    @Provides
    fun provideCydazaGoApiDefinition(serviceFactory: RetrofitServiceFactory): CydazaGoApiDefinition =
        serviceFactory.createService(CydazaGoApiDefinition::class)
}
