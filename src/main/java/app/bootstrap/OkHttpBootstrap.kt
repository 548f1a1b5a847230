package app.bootstrap

import android.app.Application
import android.os.Build
import androidx.annotation.DeprecatedSinceApi
import api.ApiTrustConfig
import app.environment.TrustConfigProvider
import app.startup.ApplicationBootstrap
import app.ui.utils.DeviceChecks
import b1.c_2
import coil.setup.d0_2
import coil.setup.h0_2
import coil.setup.s_2
import okhttp3.OkHttpClient

class OkHttpBootstrap(
    private val apiTrustOverrideProvider: TrustConfigProvider
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        val decoderRegistry = k0.h.a_2()
        // The decoder depends on API level: one for Android P (API 28) and above, another below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decoderRegistry.g(r0.b_2.b_3())
        } else {
            decoderRegistry.g(r0.f.a_2())
        }
        val imageLoader = s_2.a_2(application)
            .h(decoderRegistry.p())
            .applyDefaultTrust()
            .applyTrustConfiguration(apiTrustOverrideProvider.getTrustConfig())
            .i(c_2.ENABLED)
            .k(c_2.ENABLED)
            .d()
        d0_2.d { imageLoader }
    }

    /**
     * When a trust config is present, fetches use an OkHttpClient built with its socket factory
     * and trust manager.
     */
    @DeprecatedSinceApi(api = 25)
    fun s_2.a_2.applyTrustConfiguration(trustConfiguration: ApiTrustConfig?): s_2.a_2 =
        if (trustConfiguration != null) {
            val fetcherRegistry = k0.h.a_2()
            fetcherRegistry.h(
                z0.c_2.g {
                    OkHttpClient.Builder()
                        .sslSocketFactory(trustConfiguration.socketFactory, trustConfiguration.trustManager)
                        .build()
                },
                h0_2::class
            )
            h(fetcherRegistry.p())
        } else {
            this
        }

    /**
     * Only on emulators is b1.h.a applied with false; on devices the builder passes through.
     */
    fun s_2.a_2.applyDefaultTrust(): s_2.a_2 =
        if (DeviceChecks.isEmulator()) {
            b1.h.a(this, false)
        } else {
            this
        }
}
