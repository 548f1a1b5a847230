/*
 * Contract, invoked as a function, that returns a list of VeldaBex values.
 */
package userprofile

import com.cydaza.rider.domain.user.VeldaBex

interface VeldaBexProvider {

    operator fun invoke(): List<VeldaBex>
}
