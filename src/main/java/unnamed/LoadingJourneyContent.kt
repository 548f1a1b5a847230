package unnamed

import app.injector.EmptyJourney

/** The journeys list's loading row: the entry with no journey behind it. */
typealias LoadingJourneyContent = EmptyJourney
