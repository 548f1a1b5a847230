/*
 * Lets implementations choose how the OkHttpClient handed to callers is built.
 */
package hermes.client

import okhttp3.OkHttpClient

interface HttpClientProvider {
    fun getHttpClient(): OkHttpClient
}
