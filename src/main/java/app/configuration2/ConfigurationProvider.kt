/*
 * Contract for streaming the configuration of a client context, with a forceRefresh flag; both
 * methods share the same signature.
 */
package app.configuration2

import com.cydaza.rider.domain.configuration.Configuration
import io.reactivex.Observable

interface ConfigurationProvider {

  @Deprecated("This is not lifecycle aware! Use `getConfiguration` instead")
  fun observeConfiguration(forceRefresh: Boolean, clientContext: ClientContext): Observable<Configuration>

  fun getConfiguration(forceRefresh: Boolean, clientContext: ClientContext): Observable<Configuration>
}
