package com.alvotia.internal

import com.alvotia.EventLocation
import com.alvotia.EventProperties
import com.alvotia.PaymentAddress
import com.alvotia.PaymentCoupon
import com.alvotia.PaymentMethod
import com.alvotia.PaymentValue
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Task that builds the payment event snapshot and stores it in the session holder.
 */
class PaymentEventTask(
    val sessionHolder: SessionHolder,
    val sessionId: String,
    val eventName: String,
    val location: EventLocation?,
    val addresses: List<PaymentAddress>?,
    val paymentValue: PaymentValue?,
    val coupon: PaymentCoupon?,
    val paymentMethods: List<PaymentMethod>?,
    val orderId: String?,
    val customerId: String?,
    val properties: EventProperties?,
    val token: String?
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The session id is set on the dispatcher before the event info is built.
     */
    override fun invoke() {
        sessionHolder.dispatcher.setSession(sessionId)

        val info = sessionHolder.requestBuilder.build(
            eventName,
            customerId,
            properties,
            token
        )

        // Null input lists stay null rather than becoming empty, so absent and empty remain
        // distinct.
        val addressesData = addresses?.map {
            val type = it.type
            val address = AddressConverter.convert(it.address)
            NamedValue2(type, address)
        }

        val paymentMethodEventList = paymentMethods?.map {
            val type = it.type
            val identifier = it.identifier
            val brand = it.brand
            // Credit and debit info are copied into the same CardData shape; either may be null
            // independently.
            val cardInfo = it.creditCardInfo?.let { card ->
                CardData(card.bin, card.lastFourDigits, card.expiryYear, card.expiryMonth)
            }
            val debitCardInfo = it.debitCardInfo?.let { card ->
                CardData(card.bin, card.lastFourDigits, card.expiryYear, card.expiryMonth)
            }
            EventRecord2(type, cardInfo, debitCardInfo, identifier, brand)
        }

        val locationData = location?.let {
            GeoPoint(
                latitude = it.latitude,
                longitude = it.longitude,
                timestamp = it.timestamp
            )
        }

        val paymentValueData = paymentValue?.let {
            Measurement(
                amount = it.amount,
                currency = it.currency,
                installments = it.installments,
                discountAmount = it.discountAmount
            )
        }

        val couponData = coupon?.let {
            // Coupon fields map one to one onto LocationInfo.
            LocationInfo(
                type = it.type,
                value = it.value,
                maxDiscount = it.maxDiscount,
                id = it.id,
                name = it.name
            )
        }

        // Every part is built first and then stored with a single set call, so a snapshot is never
        // written partially.
        sessionHolder.snapshotStore.stateRef.set(
            SnapshotState(
                eventInfo = info,
                eventLocation = locationData,
                addresses = addressesData,
                paymentValue = paymentValueData,
                paymentMethods = paymentMethodEventList,
                coupon = couponData,
                orderId = orderId
            )
        )
    }
}
