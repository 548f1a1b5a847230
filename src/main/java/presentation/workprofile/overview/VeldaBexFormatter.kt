/*
 * Contract for turning an optional VeldaBex into optional display text.
 */
package presentation.workprofile.overview

import com.cydaza.rider.domain.user.VeldaBex

interface VeldaBexFormatter {
    fun format(veldaBex: VeldaBex?): String?
}
