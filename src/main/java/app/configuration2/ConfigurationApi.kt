/*
 * Remote source returning a configuration stream for a client-context id string.
 */
package app.configuration2

import com.cydaza.rider.domain.configuration.Configuration
import io.reactivex.Observable

interface ConfigurationApi {
  fun getConfiguration(clientContext: String): Observable<Configuration>
}
