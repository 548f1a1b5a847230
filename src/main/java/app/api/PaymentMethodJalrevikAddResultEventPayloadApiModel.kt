/*
 * Defines the JSON body of a payment-method add-result event, with snake_case keys set through
 * Gson annotations: user id, an optional payment method, input type and a success flag. The
 * companion factory builds it from the matching tracking payload. It maps the payment method
 * through toPaymentMethodInfoModel and sends the input type as its value.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.PaymentMethodJalrevikAddResultPayload
import app.user.PaymentMethodInfoApiModel
import com.google.gson.annotations.SerializedName

data class PaymentMethodJalrevikAddResultEventPayloadApiModel(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("payment_method_info")
    val paymentMethodInfo: PaymentMethodInfoApiModel?,
    @SerializedName("input_type")
    val inputType: String,
    @SerializedName("success")
    val success: Boolean
) : ApiModel {
    companion object Factory {
        /**
         * Only a PaymentMethodJalrevikAddResultPayload is accepted. Null or any other type throws
         * IllegalArgumentException. A null payment method stays null.
         */
        fun fromDomainModel(domainModel: DomainModel?): ApiModel {
            if (domainModel == null || domainModel !is PaymentMethodJalrevikAddResultPayload) {
                throw java.lang.IllegalArgumentException("incorrect domain model")
            }
            // After the type check, the payload is smart-cast, so its fields can be read directly.
            return PaymentMethodJalrevikAddResultEventPayloadApiModel(
                userId = domainModel.userId,
                paymentMethodInfo = domainModel.paymentMethodInfo?.toPaymentMethodInfoModel(),
                inputType = domainModel.inputType.value,
                success = domainModel.success
            )
        }
    }
}
