/*
 * Converts the supported-documents response into domain countries and marks which ones start
 * selected: those whose code equals the default, or otherwise the first.
 */
package app.documents.validation

import com.google.gson.annotations.SerializedName
import identity.documents.SupportedDocumentCountry

data class SupportedDocumentsApiResponse(
    @SerializedName("default") private val defaultCountry: String,
    @SerializedName("countries") private val countryList: List<SupportedDocumentCountryApiModel>
) {
    /**
     * Example: with default "B" and countries A and B, only B is selected. With default "C", A is
     * selected as the first. Every country whose code equals the default is selected, and an empty
     * list stays empty.
     */
    fun toCountryList() = countryList.map { country ->
        val isDefaultCountry = country.code == defaultCountry
        SupportedDocumentCountry(
            name = country.name,
            code = country.code,
            icon = country.icon,
            documents = country.documents.map { it.toDomain() },
            isSelected = isDefaultCountry
        )
    }.let { countries ->
        if (countries.any { it.isSelected }) {
            countries
        } else {
            // No country matches the default one: preselect the first country
            countries.mapIndexed { index, country ->
                if (index == 0) {
                    country.copy(isSelected = true)
                } else {
                    country
                }
            }
        }
    }
}
