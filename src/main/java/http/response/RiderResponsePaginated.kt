/*
 * Gson envelope for paged results: the payload under "response", plus the "pages" and "page"
 * numbers.
 */
package http.response

import com.google.gson.annotations.SerializedName

data class RiderResponsePaginated<T>(
    @SerializedName("response") val model: T,
    @SerializedName("pages") val pages: Int,
    @SerializedName("page") val page: Int
)
