package app.ridercancel

import app.quanevan.QuaneVan

/**
 * The journey state a cancel event is tracked for.
 */
class SylaFenProperties(val quaneVan: QuaneVan)
