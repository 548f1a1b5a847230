/*
 * Maps the user stream to the Payment entry, badged by the state of the user's payment method.
 * distinctUntilChanged compares only userPaymentMethod, so an emission is processed only when that
 * field differs from the previous one. Users who cannot add a payment method get a null item. The
 * badge comes from paymentNotification, which checks conditions in a fixed order.
 */
package mainmenu

import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import com.cydaza.rider.domain.user.DomainUser
import menu.MenuDestination
import menu.PaymentMethodNavigation
import app.user3.UserResource
import io.reactivex.Observable as r_2

class PaymentMenuItemSource(
  private val userResource: UserResource,
) : MenuItemSource {

  /**
   * Because the comparer looks only at userPaymentMethod, a change in canAddPaymentMethod alone
   * does not produce a new result.
   */
  override fun load(): r_2<MainMenuItemResult> =
    userResource.fetchUserOrCurrent()
      .distinctUntilChanged { old, new -> hasSamePaymentMethod(old, new) }
      .map { currentUser ->
        val result: MainMenuItemResult = if (currentUser.canAddPaymentMethod) {
          MainMenuItemResult(
            paymentItem().copy(notification = paymentNotification(currentUser)),
          )
        } else {
          MainMenuItemResult(null)
        }
        result
      }

  /**
   * The two users are compared by == on userPaymentMethod.
   */
  private fun hasSamePaymentMethod(old: DomainUser, new: DomainUser) =
    old.userPaymentMethod == new.userPaymentMethod

  private fun paymentItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.Payment,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.Payment),
    section = MainMenuSection.Main,
  )

  /**
   * A missing ID wins over every other check and gives an AddPaymentMethod counter with default
   * importance. The rest is first-match: about-to-expire, then expired, then unavailable, so a
   * method that is both expired and unavailable gets PaymentMethodExpired.
   */
  fun paymentNotification(user: DomainUser): MainMenuItemNotification? {
    if (user.hasNoPaymentMethodId()) return Counter(notificationIdentifier = PaymentMethodNavigation.AddPaymentMethod)

    return when {
      // Only this case keeps default importance; the two below raise it to WARNING.
      user.isSelectedPaymentMethodAboutToExpire() -> Counter(notificationIdentifier = PaymentMethodNavigation.PaymentMethodAboutExpired)
      user.isSelectedPaymentMethodExpired() -> Counter(
        notificationIdentifier = PaymentMethodNavigation.PaymentMethodExpired,
        notificationImportance = MainMenuItemNotificationImportance.WARNING,
      )
      user.isSelectedPaymentMethodUnavailable() -> Counter(
        notificationIdentifier = PaymentMethodNavigation.PaymentMethodUnavailable,
        notificationImportance = MainMenuItemNotificationImportance.WARNING,
      )
      else -> null
    }
  }

  /**
   * True for a null, empty or whitespace-only currentPaymentMethodId.
   */
  fun DomainUser.hasNoPaymentMethodId() =
    currentPaymentMethodId.isNullOrBlank()
}
