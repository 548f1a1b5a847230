/*
 * Installs the app-wide image loader. It picks an animated-image decoder by API level and enables
 * disk and memory caching. On emulators it turns off hardware bitmaps. When a trust config is
 * present, it fetches network images through an OkHttp client built from that config. The finished
 * loader is handed to SingletonImageLoader.setSafe.
 */
package app.bootstrap

import android.app.Application
import android.os.Build
import androidx.annotation.DeprecatedSinceApi
import api.ApiTrustConfig
import app.environment.TrustConfigProvider
import app.startup.ApplicationBootstrap
import app.ui.utils.DeviceChecks
import coil3.ComponentRegistry
import coil3.SingletonImageLoader
import coil3.Uri as h0_2
import coil3.ImageLoader as s_2
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy as c_2
import coil3.request.allowHardware
import okhttp3.OkHttpClient

class OkHttpBootstrap(
    private val apiTrustOverrideProvider: TrustConfigProvider
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        val decoderRegistry = ComponentRegistry.Builder()
        // From API 28 the AnimatedImageDecoder factory is used; older releases get GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decoderRegistry.add(AnimatedImageDecoder.Factory())
        } else {
            decoderRegistry.add(GifDecoder.Factory())
        }
        val imageLoader = s_2.Builder(application)
            .components(decoderRegistry.build())
            .applyDefaultTrust()
            .applyTrustConfiguration(apiTrustOverrideProvider.getTrustConfig())
            .diskCachePolicy(c_2.ENABLED)
            .memoryCachePolicy(c_2.ENABLED)
            .build()
        SingletonImageLoader.setSafe { imageLoader }
    }

    @DeprecatedSinceApi(api = 25)
    fun s_2.Builder.applyTrustConfiguration(trustConfiguration: ApiTrustConfig?): s_2.Builder =
        if (trustConfiguration != null) {
            val fetcherRegistry = ComponentRegistry.Builder()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                fetcherRegistry.add(AnimatedImageDecoder.Factory())
            } else {
                fetcherRegistry.add(GifDecoder.Factory())
            }
            // The fetcher is registered for h0_2 data. Its OkHttp client uses the trust config's
            // socket factory and trust manager for TLS.
            fetcherRegistry.add(
                OkHttpNetworkFetcherFactory(callFactory = {
                    OkHttpClient.Builder()
                        .sslSocketFactory(trustConfiguration.socketFactory, trustConfiguration.trustManager)
                        .build()
                }),
                h0_2::class
            )
            components(fetcherRegistry.build())
        } else {
            // A null config returns the builder unchanged, keeping the registry set in initialize.
            this
        }

    /**
     * Only on emulators are hardware bitmaps turned off; on devices the builder passes through.
     */
    fun s_2.Builder.applyDefaultTrust(): s_2.Builder =
        if (DeviceChecks.isEmulator()) {
            allowHardware(false)
        } else {
            this
        }
}
