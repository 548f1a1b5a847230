package screen

import com.cydaza.rider.presentation.customviews.BrandButton

/**
 * A screen that holds the wallet buttons its fragments show and wire: add an amount to the wallet,
 * and see the wallet's movements.
 */
interface ScreenHost {
    val addAmountToWalletButton: BrandButton
    val showWalletMovementsButton: BrandButton
}
