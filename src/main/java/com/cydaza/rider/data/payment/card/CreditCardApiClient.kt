/*
 * Adds a credit card in two steps: the card is tokenized through the Jalrevik definition, then the
 * token is registered as a rider payment method. tokenize turns a failed server response into a
 * JalrevikException, or keeps the original error. toPaymentMethod parses any failure as a rider
 * ErrorResponse and emits a PSD2 state error when authentication is required. Otherwise it emits
 * Cancelled. Callers must tokenize first and pass the result to toPaymentMethod.
 */
package com.cydaza.rider.data.payment.card

import com.cydaza.api.exception.CydazaServerException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import creditcard.CreditCardFormData
import creditcard.JalrevikApi
import creditcard.JalrevikCreditCard
import creditcard.JalrevikException
import payment8.PaymentMethod2
import payment.method.PaymentMethodError
import paymentmethod.CompanyDomainModule
import app.paymentmethod.ErrorResponse
import app.paymentmethod.toDomain
import psd2.Psd2AuthenticationStateApiModel
import http.response.RiderResponse
import jalrevik.JalrevikCreditCardApiModel
import jalrevik.JalrevikErrorResponseApiModel
import jalrevik.toCreditCardRequest
import jalrevik.toDomain
import jalrevik.toRegisterRequest
import io.reactivex.Observable as r_2

/**
 * Card tokenization goes to the Jalrevik definition. Registering the token goes to the rider API.
 */
class CreditCardApiClient(private val creditCardApiDefinition: CreditCardApiDefinition,
                          private val jalrevikApiDefinition: JalrevikApiDefinition): JalrevikApi {

    override fun tokenize(key: String, creditCard: CreditCardFormData): r_2<JalrevikCreditCard> {
        return jalrevikApiDefinition.addCreditCard(key, creditCard.toCreditCardRequest(NO_CARDHOLDER_NAME))
                .onErrorResumeNext { it: Throwable -> mapServerError(it) }
                .map(::toDomain)
    }

    /**
     * withErrorHandling comes after map, so a failure in toCreditCardResult is converted to a
     * PaymentMethodError as well.
     */
    override fun toPaymentMethod(jalrevikCreditCard: JalrevikCreditCard): r_2<PaymentMethod2> {
        return creditCardApiDefinition.registerCreditCard(jalrevikCreditCard.toRegisterRequest())
                .map(::toCreditCardResult)
                .withErrorHandling()
    }

    /**
     * Every error becomes an error Observable. When the body cannot be parsed, or parsing gives
     * null, Cancelled is used.
     */
    private fun r_2<PaymentMethod2>.withErrorHandling() = this
            .onErrorResumeNext { t: Throwable -> r_2.error(mapRegisterError(t) ?: PaymentMethodError.Cancelled()) }

    private fun mapRegisterError(paymentError: Throwable): PaymentMethodError? =
            parsePaymentError(paymentError)?.toCardResult()

    private fun ErrorResponse.toCardResult(): PaymentMethodError =
            if (this.isAuthenticationRequired) {
                // If errorCodes or errors.psd2Action is null, this throws inside the error
                // handler, and that exception is emitted in place of a PaymentMethodError. first()
                // throws on an empty list.
                val errorCode = errorCodes!!.first()
                val psd2Action = this.errors!!.psd2Action!!
                PaymentMethodError.StateError(
                        Psd2AuthenticationStateApiModel(errorCode,
                                this.errors.psd2Action?.extraInfo,
                                psd2Action).getNonFinalState())
            } else {
                PaymentMethodError.Cancelled()
            }

    /**
     * Only a CydazaServerException with a body string is parsed. Malformed JSON gives null, but
     * exceptions other than JsonSyntaxException propagate.
     */
    private fun parsePaymentError(paymentError: Throwable): ErrorResponse? =
            if (paymentError is CydazaServerException) {
                fun extractError(errorBody: String): ErrorResponse? = try {
                    val errorResponse = Gson().fromJson<RiderResponse<ErrorResponse>>(
                            errorBody, object : TypeToken<RiderResponse<ErrorResponse>>() {}.type)
                    errorResponse?.model
                } catch (e: JsonSyntaxException) {
                    null
                }

                paymentError.errorBodyString?.let { extractError(it) }
            } else {
                null
            }

    /**
     * The cast and parse sit inside the try, so a non-server error or an unreadable body falls
     * back to emitting the original throwable.
     */
    private fun mapServerError(serverError: Throwable): r_2<JalrevikCreditCardApiModel> =
            r_2.error(try {
                val errorBody = GsonBuilder().create().fromJson(
                        (serverError as CydazaServerException).errorBodyString,
                        JalrevikErrorResponseApiModel::class.java).toErrorResponse()
                JalrevikException(errorBody)
            } catch (e: Exception) {
                serverError
            })

    companion object {
        // Passed to toCreditCardRequest in place of a real cardholder name.
        private const val NO_CARDHOLDER_NAME = "no cardholder name"

        // Unwraps model.paymentMethod and converts it to the domain PaymentMethod2.
        private fun toCreditCardResult(c: RiderResponse<CompanyDomainModule>) =
                c.model.paymentMethod.toDomain()
    }
}
