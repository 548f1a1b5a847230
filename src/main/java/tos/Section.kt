/*
 * Represents a fixed set of sections as singleton objects, grouped under nested sealed subclasses,
 * and maps each one to a string key in both directions. The key getter goes from object to string.
 * fromKey goes from string back to object. When a section is added, both must be updated: key
 * fails to compile without a branch for it, while fromKey would silently return null for its key.
 */
package tos

sealed class Section {

    val key: String
        get() = when (this) {
            VehicleSection.Movo -> "movo"
            VehicleSection.Wible -> "wible"
            VehicleSection.Cooltra -> "cooltra"
            VehicleSection.KashTopUps -> "kash_top_ups"
            Delivery -> "delivery"
            ReserveAuctionSection.Reserve -> "reserves"
            ReserveAuctionSection.ReserveForHours -> "reserve_for_hours"
            ReserveAuctionSection.Auction -> "auction"
            ReserveAuctionSection.AutionV2 -> "auction_v2"
            WorkProfile -> "work_profile"
            SafetySection -> "safety_section"
            CreditSection.Default -> "credit"
            CreditSection.Cashback -> "credit_tier_2_3"
        }

    sealed class VehicleSection : Section() {
        data object Movo : VehicleSection()

        data object Wible : VehicleSection()

        data object Cooltra : VehicleSection()

        data object KashTopUps : VehicleSection()
    }

    data object Delivery : Section()

    data object WorkProfile : Section()

    sealed class ReserveAuctionSection : Section() {
        data object Reserve : ReserveAuctionSection()

        data object ReserveForHours : ReserveAuctionSection()

        data object Auction : ReserveAuctionSection()

        data object AutionV2 : ReserveAuctionSection()
    }

    data object SafetySection : Section()

    sealed class CreditSection : Section() {
        /**
         * This companion is empty and declares nothing itself, but it gives code a
         * CreditSection.Companion receiver that it can extend.
         */
        companion object

        data object Default : CreditSection()

        data object Cashback : CreditSection()
    }

    companion object {
        /**
         * Compares the input against each key in turn using case-sensitive string equality, so the
         * inferred return type is Section?. For example, fromKey("auction_v2") reaches the last
         * branch and returns AutionV2, while null, "Movo" or any unlisted string returns null.
         */
        fun fromKey(name: String?) = if (name == VehicleSection.Movo.key) {
            VehicleSection.Movo
        } else if (name == VehicleSection.Wible.key) {
            VehicleSection.Wible
        } else if (name == VehicleSection.Cooltra.key) {
            VehicleSection.Cooltra
        } else if (name == VehicleSection.KashTopUps.key) {
            VehicleSection.KashTopUps
        } else if (name == ReserveAuctionSection.Reserve.key) {
            ReserveAuctionSection.Reserve
        } else if (name == ReserveAuctionSection.ReserveForHours.key) {
            ReserveAuctionSection.ReserveForHours
        } else if (name == ReserveAuctionSection.Auction.key) {
            ReserveAuctionSection.Auction
        } else if (name == SafetySection.key) {
            SafetySection
        } else if (name == CreditSection.Default.key) {
            CreditSection.Default
        } else if (name == CreditSection.Cashback.key) {
            CreditSection.Cashback
        }else if (name == WorkProfile.key) {
            WorkProfile
        }else if (name  == Delivery.key){
            Delivery
        } else if (name == ReserveAuctionSection.AutionV2.key){
            ReserveAuctionSection.AutionV2
        } else null
    }
}
