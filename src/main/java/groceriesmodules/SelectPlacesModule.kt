/*
 * Builds a LocationsApi from the server environment and the API client, then feeds it into the
 * presenter provider together with the activity and the thread scheduler.
 */
package groceriesmodules

import androidx.appcompat.app.AppCompatActivity
import api.ApiClient
import api.RetrofitServiceFactory
import app.domain.geo.LocationsApi
import app.environment2.Environment2
import com.cydaza.groceries.presentation.places.GroceriesSelectPlacesActivity
import com.cydaza.rider.data.location.LocationsApiDefinition
import dagger.Module
import dagger.Provides
import groceriesplaces.GroceriesSelectPlacesNavigator
import groceriesplaces.GroceriesSelectPlacesPresenter
import hereservices.LocationsApiService
import qualifiers.PresenterQualifier
import scheduling.ThreadScheduler

/** The groceries place list's presenter: the rider's saved places on the rider's client, the activity as view and navigator. */
@Module
class SelectPlacesModule {

    /**
     * Each request makes a new LocationsApiDefinition service through RetrofitServiceFactory at
     * environment.serverApiUrl with the injected ApiClient, wrapped in LocationsApiService; no
     * scope keeps it for reuse.
     */
    @Provides
    fun provideLocationsApi(environment: Environment2, client: ApiClient): LocationsApi =
        LocationsApiService(RetrofitServiceFactory(environment.serverApiUrl, client).createService(LocationsApiDefinition::class))

    /**
     * The activity is cast to GroceriesSelectPlacesActivity, so binding any other
     * AppCompatActivity here throws ClassCastException; the same activity also hosts the
     * navigator, which is created here rather than injected.
     */
    @Provides
    @PresenterQualifier
    fun provideGroceriesSelectPlacesPresenter(
        activity: AppCompatActivity,
        locationsApi: LocationsApi,
        scheduler: ThreadScheduler,
    ): GroceriesSelectPlacesPresenter = GroceriesSelectPlacesPresenter(
        activity as GroceriesSelectPlacesActivity, locationsApi, GroceriesSelectPlacesNavigator(activity), scheduler)
}
