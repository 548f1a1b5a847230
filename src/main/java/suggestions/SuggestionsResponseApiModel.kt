/*
 * Gson wrapper for the suggestion list, which is null when the reply omits it.
 */
package suggestions

import com.google.gson.annotations.SerializedName

data class SuggestionsResponseApiModel(
    @SerializedName("suggestions") var suggestions: List<SuggestionApiModel>?
)
