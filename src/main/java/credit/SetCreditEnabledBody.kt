/*
 * Request body for enabling credit, which Gson serializes as a single enabled boolean.
 */
package credit

import com.google.gson.annotations.SerializedName

class SetCreditEnabledBody(@SerializedName("enabled") private val enabled: Boolean)
