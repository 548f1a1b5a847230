// Stand-in for Adyen checkout v5's CountryModel (ui-core 5.x, whose components-core is not served):
// a country as the checkout's country pickers list it. Written from the caller in src/main/java
// (com/adyen/checkout/ui/core/internal/util/CountryUtils.kt).
package com.adyen.checkout.ui.core.internal.ui.model

data class CountryModel(
    val isoCode: String,
    val countryName: String,
    val callingCode: String,
)
