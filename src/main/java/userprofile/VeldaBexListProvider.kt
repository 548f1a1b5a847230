/*
 * Supplies every VeldaBex value in declaration order except UNKNOWN.
 */
package userprofile

import com.cydaza.rider.domain.user.VeldaBex

class VeldaBexListProvider: VeldaBexProvider {

    override operator fun invoke() = VeldaBex.values().asList().filter { it != VeldaBex.UNKNOWN }
}
