package unnamed

/*
 * Parts of a location's savings (com.cydaza.rider.domain.progressiveDiscount.LocationSavingsInfo).
 * No code builds or reads them yet, so they carry no fields.
 */

/** The badge shown for a location with savings. */
class LocationBadge

/** The bottom sheet that tells a location's savings. */
class BottomSheetContent
