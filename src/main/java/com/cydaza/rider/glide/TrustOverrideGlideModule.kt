/*
 * Replaces Glide's network loader for GlideUrl models, imported here as h, with an OkHttp-backed
 * one when a trust configuration is available. registerComponents injects the provider first and
 * then asks it for an ApiTrustConfig. On null it returns, leaving Glide's default loader in place.
 * Otherwise it builds a client from that configuration's socket factory and trust manager and
 * registers it through registry.replace.
 */
package com.cydaza.rider.glide

import android.content.Context
import android.os.Build
import androidx.annotation.DeprecatedSinceApi
import api.ApiTrustConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.cydaza.rider.RiderApplication
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import com.bumptech.glide.load.model.GlideUrl as h
import app.environment.TrustConfigProvider

@DeprecatedSinceApi(api = Build.VERSION_CODES.N_MR1)
class TrustOverrideGlideModule: AppGlideModule() {

    @Inject
    lateinit var trustOverrideProvider: TrustConfigProvider

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // Must run before the next line, because trustOverrideProvider is lateinit and reading it
        // before injection throws.
        injectDependencies(context)
        val trustConfig = trustOverrideProvider.getTrustConfig() ?: return

        val modelClass = h::class.java
        val dataClass = InputStream::class.java
        val okhttpClient = createOkHttpClient(trustConfig)
        val factory = OkHttpUrlLoader.Factory(okhttpClient)
        registry.replace(modelClass, dataClass, factory)
    }

    fun createOkHttpClient(trustConfig: ApiTrustConfig): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(trustConfig.socketFactory, trustConfig.trustManager)
        return builder.build()
    }

    fun injectDependencies(context: Context) {
        // Assumes the application context is a RiderApplication; any other Application type fails
        // this cast.
        val component = (context.applicationContext as RiderApplication).appComponent
        TrustOverrideGlideComponent
            .builder()
            .appDependencies(component)
            .build()
            .inject(this)
    }
}
