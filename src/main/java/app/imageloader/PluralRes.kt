/*
 * Holds a plurals resource, the quantity that selects its form, and the format arguments.
 */
package app.imageloader

import androidx.annotation.PluralsRes

class PluralRes(
    @PluralsRes val resId: Int,
    val amount: Int,
    val params: Array<String>,
)
