package com.telrofen.welcome_sdk.ui.ekyb

import androidx.annotation.Keep
import org.json.JSONObject

/**
 * The business details entered on the eKYB screen (EKYBPresenter), checked by
 * IncodeWelcomeRepository.processEKYBChecks; RemoteDataSource.getEkyb sends it as the "form" text,
 * which is this form as JSON.
 */
@Keep
class EKYBForm(
    private val businessName: String,
    private val houseNumber: String,
    private val street: String,
    private val addressLine2: String,
    private val country: String,
    private val city: String,
    private val state: String,
    private val zipCode: String,
    private val taxId: String,
) {
    override fun toString(): String = JSONObject()
        .put("businessName", businessName)
        .put("houseNumber", houseNumber)
        .put("street", street)
        .put("addressLine2", addressLine2)
        .put("country", country)
        .put("city", city)
        .put("state", state)
        .put("zipCode", zipCode)
        .put("taxId", taxId)
        .toString()
}
