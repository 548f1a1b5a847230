package mainmenu

import app.loyalty4.IsLoyaltyAvailable
import app.loyalty4.LoyaltyLevelSource
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import io.reactivex.Observable
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import menu.MenuDestination

class LoyaltyMenuItemSource(
    private val isLoyaltyAvailableUseCase: IsLoyaltyAvailable,
    private val getLoyaltyLevelUseCase: LoyaltyLevelSource
) : MenuItemSource {

    override fun load(): Observable<MainMenuItemResult> {
        // A failed availability check counts as unavailable, so the stream emits a hidden item
        // instead of an error.
        return isLoyaltyAvailableUseCase.execute()
            .onErrorReturnItem(false)
            .flatMapObservable { buildLoyaltyResult(it) }
    }

    // An empty result hides the item when loyalty is unavailable or loading it fails
    private fun buildLoyaltyResult(isLoyaltyAvailable: Boolean): Observable<MainMenuItemResult> {
        if (!isLoyaltyAvailable) {
            return Observable.just(MainMenuItemResult(null))
        }
        // A failed level lookup falls back to no level, which still shows the plain loyalty item.
        // Only errors raised after that point produce the hidden result.
        return getLoyaltyLevelUseCase.execute()
            .onErrorReturnItem(Optional.empty())
            .toObservable()
            .map { buildLoyaltyItem(it) }
            .distinctUntilChanged()
            .onErrorReturnItem(MainMenuItemResult(null))
    }

    private fun buildLoyaltyItem(loyaltyLevel: Optional<LoyaltyLevel>): MainMenuItemResult    {
        val loyaltyIdentifier = identifierForLevel(loyaltyLevel)
        return MainMenuItemResult(buildItem(loyaltyIdentifier))
    }
    /**
     * This when is an expression, so it must cover every LoyaltyLevel value and null. A new level
     * needs its own case here. No level maps to the plain Loyalty identifier.
     */
    fun identifierForLevel(loyaltyLevel: Optional<LoyaltyLevel>): MainMenuItemIdentifier =
        when (loyaltyLevel.getOrNull()) {
            LoyaltyLevel.BRONZE -> MainMenuItemIdentifier.Loyalty.Bronze
            LoyaltyLevel.SILVER -> MainMenuItemIdentifier.Loyalty.Silver
            LoyaltyLevel.GOLD -> MainMenuItemIdentifier.Loyalty.Gold
            null -> MainMenuItemIdentifier.Loyalty
        }

    /**
     * The defaults give the untiered item with no badge, and load never passes a notification.
     */
    fun buildItem(
        loyaltyIdentifier: MainMenuItemIdentifier = MainMenuItemIdentifier.Loyalty,
        notification: MainMenuItemNotification? = null
    ): MainMenuItem {
        return MainMenuItem(
            identifier = loyaltyIdentifier,
            title = MenuTitle.EmptyTitle,
            description = MenuTitle.EmptyTitle,
            type = MenuItemType.Action(MenuDestination.Loyalty),
            section = MainMenuSection.Main,
            notification = notification
        )
    }
}
