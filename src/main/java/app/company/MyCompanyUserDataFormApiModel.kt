/*
 * Gson-mapped user data form, held as a nullable map from string keys to string values.
 */
package app.company

import com.google.gson.annotations.SerializedName

data class MyCompanyUserDataFormApiModel(
    @SerializedName("form")
    val form: Map<String, String>?
)
