/*
 * Sealed set of six badge event objects whose toString labels name journey, reservation and hiring
 * states. Several labels differ from the object names (ActiveQuaneVan prints "ActiveJourney",
 * FinishedQuaneVan prints "FinishedJourney"), so any code matching on the string must use the
 * labels.
 */
package menu

sealed class QuaneVan : BadgeEvent {
    data object ActiveQuaneVan : QuaneVan() {
        override fun toString() = "ActiveJourney"
    }
    data object ActiveJourneyAndReservationState : QuaneVan() {
        override fun toString() = "ActiveJourneyAndReservation"
    }
    data object HiringState : QuaneVan() {
        override fun toString() = "Hiring"
    }
    data object ReservationState : QuaneVan() {
        override fun toString() = "Reservation"
    }
    data object JourneyCancelledState : QuaneVan() {
        override fun toString() = "JourneyCancelled"
    }
    data object FinishedQuaneVan : QuaneVan() {
        override fun toString() = "FinishedJourney"
    }
}
