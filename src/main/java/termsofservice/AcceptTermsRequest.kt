/*
 * Gson request body that serializes the terms name under the JSON key "name".
 */
package termsofservice

import com.google.gson.annotations.SerializedName

class AcceptTermsRequest(
    @SerializedName("name") private val name: String,
)
