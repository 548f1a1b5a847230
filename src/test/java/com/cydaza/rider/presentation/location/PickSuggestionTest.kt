@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cydaza.rider.presentation.location

import android.os.Looper
import app.cache.DatabaseHelper
import app.di12.StoreConfigModule
import app.di12.ThreadingModule
import app.remotesettings2.RemoteSettingItem
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.suggestions.SuggestionState
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import devicePosition.DevicePositionSource
import io.reactivex.Observable
import io.reactivex.Single
import location.list.PickSuggestionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import place.search.PlaceSearchUseCase
import testsupport.SignedUpRider
import testsupport.WallClock

/** Job 10 (pick pickup/destination): a typed search lists the server's matching places, nearest first. */
@RunWith(RobolectricTestRunner::class)
class PickSuggestionTest {

    private val atSol = Point(40.4169, -3.7035, 10f)

    @Test
    fun typedQueryListsMatchingPlacesNearestFirst() {
        val viewModel: PickSuggestionViewModel = newViewModel(SignedUpRider.create())

        viewModel.showScreen("Destination", "station", false)
        viewModel.onScreenShown()

        // The empty query's nearby list may show first; the typed query's results replace it.
        val found = awaitFound(viewModel) { it.element.title.contains("Station") }
        assertEquals(listOf("Atocha Station", "Chamartin Station"), found.map { it.element.title })
        assertEquals("pl-atocha", found.first().element.locationIdentifier)
        assertEquals(listOf(40.40652, -3.68951), found.first().element.point)
    }

    private fun awaitFound(viewModel: PickSuggestionViewModel, match: (SuggestionState.Found) -> Boolean): List<SuggestionState.Found> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val found = viewModel.currentState.suggestions.filterIsInstance<SuggestionState.Found>()
            if (found.isNotEmpty() && found.all(match)) return found
            Thread.sleep(50)
        }
        throw AssertionError("no suggestions: ${viewModel.currentState.suggestions}")
    }

    private fun newViewModel(rider: SignedUpRider): PickSuggestionViewModel {
        val module = SuggestedLocationsModule()
        val api = module.providesSuggestionsApi(
            module.providesSuggestionsApiClient(module.providesSuggestionsApiDefinition(SignedUpRider.environment, rider.apiClient)),
        )
        val cache = module.providesSuggestionsCache(
            module.providesInMemoryCacheDataSource(WallClock),
            module.providesDatabaseCacheDataSource(
                WallClock, DatabaseHelper(RuntimeEnvironment.getApplication(), "suggestions.db"), module.providesDataSerializer(),
            ),
        )
        val threading = ThreadingModule()
        val schedulers = threading.provideThreadScheduler(threading.provideThreadExecutor(), threading.providePostExecutionThread())
        val search = PlaceSearchUseCase(schedulers, module.providesSuggestionsRepository(api, cache), StoreConfigModule().provideStoreConfig())
        return PickSuggestionViewModel(search, FixedPosition(atSol), DefaultSettings, NoPermissions, schedulers)
    }

    /** The device stands at Puerta del Sol. */
    private class FixedPosition(private val point: Point) : DevicePositionSource {
        override fun currentPoint() = point
        override fun watchPositionScheduled(withMinimumPrecision: Float, timeoutSeconds: Long?) = Observable.just(point)
        override fun watchPosition(withMinimumPrecision: Float, timeoutSeconds: Long?) = Observable.just(point)
    }

    /** Remote settings at their shipped defaults. */
    private object DefaultSettings : RemoteSettingsReader {
        override fun getLongSetting(remoteSetting: RemoteSettingKey) = (remoteSetting.default as Number).toLong()
        override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = remoteSetting.default as Boolean
        override fun getRemoteSettings(): Single<List<RemoteSettingItem>> = Single.just(emptyList())
        override fun getStringSetting(remoteSetting: RemoteSettingKey) = remoteSetting.default.toString()
    }

    private object NoPermissions : PermissionRequester {
        override fun checkAndRequest(permissions: List<String>) = throw UnsupportedOperationException()
        override fun requestPermission(permissionType: AppPermission, onPermissionResult: (com.cydaza.rider.permission.PermissionState) -> Unit) = Unit
    }
}
