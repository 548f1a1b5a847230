package configuration.data

import com.google.gson.annotations.SerializedName

/**
 * The configuration endpoint's body: the configuration under the "response" key, as in the other
 * rider responses.
 */
class ConfigurationResponse internal constructor(
    @SerializedName("response")
    private val model: ConfigurationApiModel
) {
    internal fun configurationModel(): ConfigurationApiModel = model
}
