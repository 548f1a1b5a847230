package app.journey

import app.quanevan.QuaneVan

/**
 * Its responsibility is to pass the object [QuaneVan] to the consumer.
 */
interface QuaneVanListener {

    fun onQuaneVanChanged(state: QuaneVan)

}
