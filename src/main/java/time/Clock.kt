package time

import app.injection.Clock2

/**
 * The clock the caches and estimates read the time from; SystemClock2 is the system one.
 */
interface Clock : Clock2
