/*
 * Gson request body pairing an optional form map with an optional billing email list.
 */
package app.company

import com.google.gson.annotations.SerializedName

data class MyCompanyInfoUpdateApiModel(
    @SerializedName("form")
    private val form: Map<String, String>?,
    @SerializedName("emails")
    private val emailList: List<BillingEmailApiModel>?
)
