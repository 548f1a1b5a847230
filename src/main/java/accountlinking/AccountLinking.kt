/*
 * Contract for linking an account with four strings, yielding a DomainUser.
 */
package accountlinking

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface AccountLinking {

  fun linkAccount(code: String, gateway: String, anchor: String, agreementId: String): r_2<DomainUser>

}
