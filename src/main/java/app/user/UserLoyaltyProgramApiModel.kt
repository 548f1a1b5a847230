/*
 * Holds loyalty card data whose JSON form Gson handles through LoyaltyProgramTypeAdapter instead
 * of field reflection.
 */
package app.user

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(LoyaltyProgramTypeAdapter::class)
data class UserLoyaltyProgramApiModel(val cardNumber: String, val loyaltyProgramId: String?)

typealias LoyaltyProgramApiModel = UserLoyaltyProgramApiModel
