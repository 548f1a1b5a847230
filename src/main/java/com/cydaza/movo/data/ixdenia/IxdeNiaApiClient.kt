/*
 * Adapts the wallet Retrofit definition to the RenviLinApi interface, unwrapping each
 * RiderResponse model into a domain object through the companion's extension functions. Recharge
 * confirmation is the only call here that reshapes failures: the server error body is parsed as a
 * WalletErrorApiModel and classified as a PSD2 action request, unavailability or a plain retry.
 * History, receipt and option calls pass errors through unchanged, and history always requests
 * pages of RECHARGE_HISTORY_PAGE_SIZE items.
 */
package com.cydaza.movo.data.ixdenia

import renvilin.RenviLinApi
import app.balance.BalanceError
import app.balance.BalanceHistoryData
import app.balance.RechargeData
import app.balance.RechargePayment
import com.cydaza.api.exception.CydazaServerException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.journey3.NordaVanPaymentInfo
import app.journey8.toPaymentInfo
import psd2.Psd2AuthenticationStateApiModel
import http.response.RiderResponse
import wallet.WalletErrorApiModel
import wallet.api.BalanceHistoryDataApiModel
import walletapi.ConfirmRechargeApiModel
import wallet.api.IxdeNiaConfirmRechargePayload as ConfirmRechargePayload
import walletapi.ReceiptUrlApiModel
import walletapi.toDomain
import wallet.api.RechargeDataApiModel
import io.reactivex.Observable as r_2

class IxdeNiaApiClient(private val definition: IxdeNiaApiDefinition) : RenviLinApi {

    override fun createJourneyPayment(orderId: String, rechargeOptionId: String, nordaVanPaymentInfo: NordaVanPaymentInfo): r_2<RechargePayment> {
        val params = ConfirmRechargePayload(orderId, rechargeOptionId, nordaVanPaymentInfo.toPaymentInfo())
        // onErrorResumeNext swaps any upstream failure for the mapped BalanceError, so subscribers
        // only ever see that error type from this call.
        return definition.confirmRecharge(params)
                .map { it.unwrapConfirmRecharge() }
                .onErrorResumeNext { throwable: Throwable -> r_2.error(throwable.mapRechargeError()) }
    }

    /**
     * The checks run in order, so a shopper-action error wins over pending debt. Anything else
     * becomes Retry, including non-server errors and unparseable bodies where the model is null.
     */
    private fun Throwable.mapRechargeError(): BalanceError {
        val model = parseRechargeErrorModel(this)
        return when {
            // The error code fills both the single-entry code list and the authentication state,
            // whose extra info comes from the same PSD2 action; only the non-final state derived
            // from it reaches the caller.
            model?.requiresShopperAction() == true -> BalanceError.Psd2ActionNeeded(listOf(model.errorCode), Psd2AuthenticationStateApiModel(model.errorCode, model.psd2Action?.extraInfo, model.psd2Action).getNonFinalState())
            model?.isPendingDebt() == true -> BalanceError.Unavailable
            else -> BalanceError.Retry
        }
    }

    /**
     * Returns null when the throwable is not a CydazaServerException, has no error body or the
     * body fails to parse as JSON; only JsonSyntaxException is caught here.
     */
    private fun parseRechargeErrorModel(throwable: Throwable): WalletErrorApiModel? {
        return (throwable as? CydazaServerException)?.errorBodyString?.let {
            val type = object : TypeToken<RiderResponse<WalletErrorApiModel>>() {}.type
            try {
                Gson().fromJson<RiderResponse<WalletErrorApiModel>>(it, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }?.model
    }

    /**
     * The page number is passed straight through, while the item count is fixed by
     * RECHARGE_HISTORY_PAGE_SIZE.
     */
    override fun getRechargeHistory(page: Int): r_2<BalanceHistoryData> = definition.getBalanceHistory(page, RECHARGE_HISTORY_PAGE_SIZE)
            .map { it.unwrapBalanceHistory() }

    override fun getReceiptUrl(id: String): r_2<String> = definition.getReceiptUrl(id)
            .map { it.unwrapReceiptUrl() }

    override fun getRechargeOptions(): r_2<RechargeData> =
            definition.getRechargeOptions().map { it.unwrapRechargeOptions() }

    companion object {
        private const val RECHARGE_HISTORY_PAGE_SIZE = 20

        // Mapping functions
        // Confirm recharge
        private fun RiderResponse<ConfirmRechargeApiModel>.unwrapConfirmRecharge(): RechargePayment = model.toDomain()

        // Balance History Data
        private fun RiderResponse<BalanceHistoryDataApiModel>.unwrapBalanceHistory(): BalanceHistoryData = model.toDomain()

        // Receipt url
        private fun RiderResponse<ReceiptUrlApiModel>.unwrapReceiptUrl(): String = model.toDomain()

        // Recharge options
        private fun RiderResponse<RechargeDataApiModel>.unwrapRechargeOptions(): RechargeData = model.toDomain()
    }
}
