package com.cydaza.rider.data.authenticator

import app.oauth.OAuthAuthorizationApiModel
import app.oauth.toDomain
import app.user.UserApiModel
import app.user.toDomainUser
import auth2.AccountType
import auth2.ActionType
import auth2.AuthenticatorSuccess
import auth2.Flow2 as AuthenticationFlow
import auth5.toAuthenticationFlow
import auth5.toUserType
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class AuthorizationResponseApiModel(

    @SerializedName("authorization")
    private var authorization: OAuthAuthorizationApiModel,

    @SerializedName("user")
    private var user: UserApiModel,

    @SerializedName("authentication_flow")
    private var authenticationFlow: String?,

    @SerializedName("hints")
    private var hints: List<String>?,

    @SerializedName("user_type")
    private var userType: String?
) {

    companion object {
        /**
         * Builds a new Gson on each call; malformed JSON throws instead of returning a model.
         */
        fun getSuccessApiModelFromJson(body: String): AuthorizationResponseApiModel {
            val typeToken = object : TypeToken<AuthorizationResponseApiModel>() {}.type
            return GsonBuilder().create().fromJson(body, typeToken)
        }
    }

    /**
     * Optional fields fall back to defaults: flow UNKNOWN, hints empty, account type UNKNOWN.
     * Hints that ActionType.fromValue maps to null are dropped. For example, ["a","b"] with only
     * "a" recognised gives one hint.
     */
    fun toDomain(): AuthenticatorSuccess {
        val domainUser = user.toDomainUser()
        val oauth = authorization.toDomain()
        val authFlow = authenticationFlow?.toAuthenticationFlow() ?: AuthenticationFlow.UNKNOWN
        val hints = this.hints?.mapNotNull { ActionType.fromValue(it) } ?: emptyList()
        val accountType = userType?.toUserType() ?: AccountType.UNKNOWN
        return AuthenticatorSuccess(domainUser, oauth, authFlow, hints, accountType)
    }

}
