/*
 * Holds one OkHttpClient given through the setter and returns it as the HttpClientProvider;
 * reading it before any set throws.
 */
package hermes.client

import okhttp3.OkHttpClient

class ApiClientHolder : HttpClientProvider {

    private lateinit var apiClient: OkHttpClient

    fun setApiClient(client: OkHttpClient) {
        apiClient = client
    }

    override fun getHttpClient(): OkHttpClient {
        return apiClient
    }
}
