/*
 * Contract for finding a domain user by national ID, emitted as an Observable.
 */
package account

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface NationalIdUserLookup {
    fun findByNationalId(nationalId: String): r_2<DomainUser>
}
