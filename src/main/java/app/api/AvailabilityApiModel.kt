/*
 * Wraps an optional ETA string, which Gson writes under the eta key.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class AvailabilityApiModel(
        @SerializedName("eta") private val eta: String?
) {
  override fun toString(): String {
    return "AvailabilityApiModel(eta=$eta)"
  }
}
