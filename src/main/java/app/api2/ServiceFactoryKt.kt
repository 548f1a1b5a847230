package app.api2

import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import okhttp3.Call
import okhttp3.OkHttpClient
import coil3.network.okhttp.asNetworkClient

/**
 * Creates a client backed by a new [OkHttpClient].
 */
public fun createDefault(): NetworkClient {
    // Each call builds a new OkHttpClient, so clients made this way share no connection pool or
    // cache.
    return OkHttpClient().createFromCallFactory()
}

/**
 * Creates a client from the [Call.Factory] returned by [function].
 */
public fun createFromProvider(function: () -> Call.Factory): NetworkClient {
    return function().createFromCallFactory()
}

/**
 * Wraps this [Call.Factory] into a client.
 */
public fun Call.Factory.createFromCallFactory(): NetworkClient {
    return asNetworkClient()
}

/**
 * Factory whose client is created with [createDefault].
 */
public fun defaultFactory(): NetworkFetcher.Factory {
    // createDefault runs inside the lambda, not when this factory is created.
    return NetworkFetcher.Factory({ createDefault() })
}

/**
 * Same as the default factory but accepts a provider of [Call.Factory].
 */
public fun factoryFrom(callFactory: () -> Call.Factory): NetworkFetcher.Factory {
    // callFactory is invoked only when the lambda runs, not here.
    return NetworkFetcher.Factory({ createFromProvider(callFactory) })
}
