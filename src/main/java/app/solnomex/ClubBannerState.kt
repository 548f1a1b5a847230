/*
 * Models what the search banner shows: DriverAssigned when no default banner applies, otherwise
 * one of three variants, of which CydazaClub also records whether the wait counts as long. Each
 * toString returns a short readable name.
 */
package app.solnomex

sealed interface ClubBannerState {
    data object DriverAssigned : ClubBannerState {
        override fun toString() = "DriverAssigned"
    }

    sealed class ClubBannerVariant : ClubBannerState {
        data object Default : ClubBannerVariant() {
            override fun toString() = "Default"
        }

        data object WithAuction : ClubBannerVariant() {
            override fun toString() = "WithAuction"
        }

        data class CydazaClub(val isLongWait: Boolean) : ClubBannerVariant() {
            override fun toString() = "CydazaClub(isLongWait=$isLongWait)"
        }
    }
}
