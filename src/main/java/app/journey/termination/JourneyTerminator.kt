package app.journey.termination

interface JourneyTerminator {

    /**
     * Returns nothing, so callers get no completion or error signal.
     */
    fun terminate(journeyId: String)
}
