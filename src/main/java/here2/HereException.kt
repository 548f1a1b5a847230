/*
 * A failure that may carry a Here value; geocoding never falls back on it.
 */
package here2

import discovery.Here

class HereException(val here: Here? = null) : Throwable()
