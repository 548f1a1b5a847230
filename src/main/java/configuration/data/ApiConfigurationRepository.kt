/*
 * Turns each configuration response from the API definition's stream into a domain Configuration
 * by converting it through its configuration model. Errors from the source stream pass through the
 * map unchanged.
 */
package configuration.data

import app.configuration2.ConfigurationApi
import com.cydaza.rider.data.configuration.ConfigurationApiDefinition
import com.cydaza.rider.domain.configuration.Configuration
import io.reactivex.Observable as r_2

internal class ApiConfigurationRepository(private val definition: ConfigurationApiDefinition) :
    ConfigurationApi {
    override fun getConfiguration(clientContext: String): r_2<Configuration> =
        definition.getConfiguration(clientContext)
            .map {
                return@map mapResponse(it)
            }

    companion object {
        /**
         * Conversion is done entirely by the model that the response returns.
         */
        private fun mapResponse(response: ConfigurationResponse): Configuration =
            response.configurationModel()
                .toConfiguration()
    }
}
