/*
 * Gson enum for a service's style value.
 */
package app.homeservices2

import com.google.gson.annotations.SerializedName

enum class ServiceStyleApiModel {

    /**
     * Only the string "new" maps to NEW. Gson leaves unmatched values null.
     */
    @SerializedName("new")
    NEW
}
