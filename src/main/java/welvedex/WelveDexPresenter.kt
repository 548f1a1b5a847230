/*
 * Looks up the asset whose id or name matches a given string among the assets available at the
 * device position, then reports the outcome to WelveDexView. Each resume takes one position and
 * loads the assets there. On the first result it either closes the view with the match, or shows
 * an error and closes with onDismissed three seconds later. setAssetName has to run before resume,
 * as the dialog does in onAttach.
 */
package welvedex

import app.assets.AssetUi
import app.assets.AvailableAssetsUi
import app.assets.AvailableAssetsUseCase
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import app.util.TimerFactory
import com.cydaza.rider.domain.deviceposition.model.Point
import devicePosition.DevicePositionSource
import java.util.concurrent.TimeUnit
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy

class WelveDexPresenter(private val getAvailableAssets: AvailableAssetsUseCase,
                           private val getDevicePosition: DevicePositionSource,
                           private val timeMachine: TimerFactory) : BasePresenter2<WelveDexView>() {

    companion object

    private var assetName: String? = null

    override fun onResumePresenter() = loadAssets()

    @JvmName("updateAssetName")
    fun setAssetName(assetName: String?) {
        this.assetName = assetName
    }

    /**
     * take(1) stops position updates after the first fix, so each resume requests assets only
     * once.
     */
    private fun loadAssets() {
        getDevicePosition.watchPosition(100f)
                .take(1)
                .flatMap { point -> fetchAssets(point) }
                .subscribeBy(onError = ::onLoadError, onNext = ::onAssetsLoaded)
                .addTo(disposables)
    }

    private fun fetchAssets(point: Point) = getAvailableAssets.execute(point)

    /**
     * Errors are only logged, and the view is not updated.
     */
    private fun onLoadError(it: Throwable) {
        loggerOf(this).log("No error should reach here")
    }

    private fun onAssetsLoaded(assets: AvailableAssetsUi) {
        selectAsset(assets)
    }

    private fun selectAsset(assets: AvailableAssetsUi) {
        // Clearing disposes the position and asset subscription, so any later asset emissions are
        // ignored.
        disposables.clear()
        val asset = findMatchingAsset(assets, assetName)
        if (asset != null) {
            view?.close()
            view?.onAssetSelected(asset)
        } else {
            view?.showError()
            scheduleRetry()
        }
    }

    /**
     * Searches every list in the assets map and returns the first asset whose id or name equals
     * reference, ignoring case, or null if none does.
     */
    private fun findMatchingAsset(assets: AvailableAssetsUi, reference: String?): AssetUi? =
        assets.assets.values.flatten().find {
            it.asset.id.equals(reference, true) || it.asset.name.equals(reference, true)
        }

    /**
     * After three seconds the view is closed and onDismissed fires. The timer is held in
     * disposables, so clearing them cancels it.
     */
    private fun scheduleRetry() {
        timeMachine.timerOnScheduler(3L, TimeUnit.SECONDS)
                .subscribe(::onTimerElapsed)
                .addTo(disposables)
    }

    private fun onTimerElapsed(it: Long) {
        view?.close()
        view?.onDismissed()
    }
}
