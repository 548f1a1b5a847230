package journeys

import wl0.r_2

interface JourneysStream {
    /**
     * One value per ride-hailing event, even if the journeys are unchanged.
     */
    fun getStream(): r_2<OngoingJourneys>
}
