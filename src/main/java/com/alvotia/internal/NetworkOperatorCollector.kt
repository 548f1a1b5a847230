package com.alvotia.internal

internal class NetworkOperatorCollector(private val telephony: CallStateHandler) : Callbacks<ListsHolder> {
    private val nameLazy = lazy(TelephonyKeyProvider)
    override val name: String get() = nameLazy.value
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        // Each telephony read has its own try, so one failing getter is reported and becomes null
        // without losing the others.
        k.invoke(runCatching {
            val s = try {
                telephony.telephonyManager.simOperatorName?.splitCommaList()
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            val n = try {
                telephony.telephonyManager.networkOperatorName?.splitCommaList()
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            val sc = try {
                telephony.telephonyManager.simCountryIso?.splitCommaList()
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            val nc = try {
                telephony.telephonyManager.networkCountryIso?.splitCommaList()
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            // networkOperator and phoneType are kept whole, not split like the name and country
            // fields.
            val no: String? = try {
                telephony.telephonyManager.networkOperator
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            val pt: Int? = try {
                telephony.telephonyManager.phoneType
            } catch (e: Throwable) {
                telephony.logger.report(e, false)
                null
            }
            val holder = ListsHolder(s, n, sc, nc, no, pt, telephony.currentSubscriptionId())
            // Labelled with telephonyKey directly; name resolves to that same catalog entry.
            TelephonySignal(LazyStringCatalog.telephonyKey.value, holder)
        })
    }
}
