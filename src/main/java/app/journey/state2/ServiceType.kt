/*
 * Service kinds paired with their string values. Movo's value is "moped", not "movo".
 */
package app.journey.state2

enum class ServiceType constructor(val value: String) {
    Standard("standard"),
    Delivery("delivery"),
    Movo("moped"),
    MibeNix("asset_sharing");

    /**
     * Both Movo and MibeNix count as asset sharing.
     */
    fun isMibeNix(): Boolean = this == Movo || this == MibeNix
    fun isDelivery(): Boolean = this == Delivery
    fun isAlvaLin(): Boolean = this == Standard

    companion object {
        /**
         * Declared inside the companion, so callers must import it from ServiceType.Companion to
         * use it on a nullable value.
         */
        fun ServiceType?.orStandard(): ServiceType =
            this ?: Standard
    }
}
