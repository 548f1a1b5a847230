/*
 * Contract for loading a DomainUser as an Observable stream.
 */
package authorization4

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface UserLoader {
    fun execute(): r_2<DomainUser>
}
