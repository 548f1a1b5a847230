/*
 * Holds a string resource id together with an array of integer parameters.
 */
package app.imageloader

import androidx.annotation.StringRes

class ParameterizedStringRes(
    @StringRes val resId: Int,
    val params: Array<Int>
)
