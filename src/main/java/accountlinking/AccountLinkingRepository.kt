/*
 * Links an account by adding a payment method through one repository and then fetching the user
 * from another, exposing the result as an Observable.
 */
package accountlinking

import app.user3.UserRepository
import com.cydaza.rider.domain.user.DomainUser
import app.util.createObservable
import payment.method.PaymentMethodRepository
import io.reactivex.Observable as r_2

internal class AccountLinkingRepository(
  private val resource: PaymentMethodRepository,
  private val userResource: UserRepository
) : AccountLinking {

  /**
   * If adding the payment method fails, the stream ends with that error and the user is never
   * fetched.
   */
  override fun linkAccount(code: String, gateway: String, anchor: String, agreementId: String): r_2<DomainUser> {
    // Add the payment method, then reload the user
    return createObservable(resource.addPaymentMethod(code, gateway, anchor, agreementId)
      .andThen(userResource.fetchUser()))
  }

}
