package api.models

import com.google.gson.annotations.SerializedName

/**
 * The popup's action link: a base url and the query parameters the app fills in. A parameter may
 * come without a value.
 */
data class ActionUrlApiModel(
  @SerializedName("url") private val url: String,
  @SerializedName("parameters") private val parameters: Map<String, String?>?
) {

  fun url(): String = url

  fun parameters(): Map<String, String?> = parameters.orEmpty()
}
