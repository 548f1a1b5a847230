/*
 * Hands configuration requests to ConfigurationResource, passing forceRefresh and the client
 * context through unchanged.
 */
package app.configuration2

import com.cydaza.rider.domain.configuration.Configuration
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import io.reactivex.Observable

class ConfigurationProviderImpl(
  private val configurationResource: ConfigurationResource,
  private val threadScheduler: SchedulerProvider
) : ConfigurationProvider {

  @Deprecated("This violates lifecycle awareness")
  override fun observeConfiguration(forceRefresh: Boolean, clientContext: ClientContext): Observable<Configuration> {
    // Returns the same stream as getConfiguration, with applySchedulers bound to the injected
    // scheduler provider so callers receive it already threaded.
    return getConfiguration(forceRefresh, clientContext)
      .applySchedulers(threadScheduler)
  }

  override fun getConfiguration(
    forceRefresh: Boolean,
    clientContext: ClientContext
  ): Observable<Configuration> {
    return configurationResource.fetchConfiguration(forceRefresh, clientContext)
  }
}
