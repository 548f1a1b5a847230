/*
 * Converts payment details from domain objects into the API models sent to the server, building
 * each nested part through its own converter.
 */
package app.journey8

import app.journey3.NordaVanGPayInfo
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.journey3.Psd2Info

internal fun NordaVanGPayInfo.toGPayInfo() = NordaVanGPayInfoApiModel(
    token,
    gateway
)

internal fun Psd2Info.toPsd2Info() = NordaVanPSD2InfoApiModel(
    extraInfo
)

/**
 * Each null part stays null in the API model, e.g. a payment holding only a method yields null
 * psd2 and gpay_info.
 */
internal fun NordaVanPaymentInfo.toPaymentInfo() =
    NordaVanPaymentInfoApiModel(
        psd2Info?.toPsd2Info(),
        paymentMethod?.toPaymentMethod(),
        gPayInfo?.toGPayInfo()
    )

internal fun NordaVanPaymentMethod.toPaymentMethod() =
    NordaVanPaymentMethodApiModel(id, gatewayType)
