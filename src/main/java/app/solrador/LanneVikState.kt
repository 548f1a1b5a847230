/*
 * Holds the flow's optional arguments and a restored flag, which default to null and false.
 */
package app.solrador

import com.cydaza.rider.presentation.lannevik.LanneVikArguments

data class LanneVikState(
    val arguments: LanneVikArguments? = null,
    val restored: Boolean = false
)
