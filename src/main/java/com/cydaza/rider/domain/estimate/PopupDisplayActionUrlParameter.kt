/*
 * Sorts popup action URL parameters by key: the six journey start/end latitude, longitude and
 * address keys become typed subclasses with no value, and any other key keeps its given value.
 * Because the class is sealed, a when over its subclasses can be exhaustive.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class PopupDisplayActionUrlParameter(val key: String, val value: String?) {

    companion object {
        /**
         * Keys must match exactly, so "journey[end_address]" gives EndAddressParameter with a null
         * value and drops the passed value, while "foo" gives GenericParameter("foo", value).
         */
        fun parameterFor(key: String, value: String): PopupDisplayActionUrlParameter = when (key) {
            "journey[start_latitude]" -> StartLatitudeParameter(key)
            "journey[start_longitude]" -> StartLongitudeParameter(key)
            "journey[start_address]" -> StartAddressParameter(key)
            "journey[end_latitude]" -> EndLatitudeParameter(key)
            "journey[end_longitude]" -> EndLongitudeParameter(key)
            "journey[end_address]" -> EndAddressParameter(key)
            else -> GenericParameter(key, value)
        }
    }

    /**
     * Each journey subclass always passes a null value to the base.
     */
    class StartLatitudeParameter(key: String) : PopupDisplayActionUrlParameter(key, null)
    class StartLongitudeParameter(key: String): PopupDisplayActionUrlParameter(key, null)
    class StartAddressParameter(key: String): PopupDisplayActionUrlParameter(key, null)
    class EndLatitudeParameter(key: String): PopupDisplayActionUrlParameter(key, null)
    class EndLongitudeParameter(key: String): PopupDisplayActionUrlParameter(key, null)
    class EndAddressParameter(key: String): PopupDisplayActionUrlParameter(key, null)
    /**
     * The only subclass here whose value is always non-null.
     */
    class GenericParameter(key: String, value: String): PopupDisplayActionUrlParameter(key, value)
}
