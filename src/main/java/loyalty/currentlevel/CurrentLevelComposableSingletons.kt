/*
 * Holds composable lambdas as values on a single object, so each lambda is created once and the
 * same instance is reused wherever it is passed. Two of them are lazy-list item bodies, and one is
 * a preview that builds a complete LoyaltyCurrentLevelState from sample data and renders
 * LoyaltyCurrentLevelContentView with it. The themed preview wraps that same preview lambda in
 * AppTheme.
 */
package loyalty.currentlevel

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.BenefitLevel
import app.loyalty.benefits.LoyaltyBenefitType
import loyalty.ui.BenefitsBlockState
import loyalty.ui.LoyaltyFaqEntryView as ThreadScheduler
import theme4.AppTheme
import kotlinx.collections.immutable.persistentListOf

// Shared composable lambdas used by the current level content view and its preview.
internal object CurrentLevelComposableSingletons {
    /**
     * An item body that adds a fixed 8dp vertical gap between lazy-list items.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(Modifier.height(8.dp)) }

    /**
     * Calls ThreadScheduler with no arguments, so this item depends entirely on that composable's
     * defaults.
     */
    val placeholderItem: @Composable LazyItemScope.() -> Unit =
        @Composable { ThreadScheduler() }

    val previewContent: @Composable () -> Unit =
        @Composable {
            // One image URL serves as the icon for every sample entry.
            val image = "https://assets.example/images/loyalty_programs/alliances.png"
            // Every sample entry and the state itself use BRONZE, while the entry point below uses
            // SILVER to show the next level.
            val levelUi = BenefitLevel.BRONZE
            // Holds exactly one featured benefit, so hasEvenCount is false because 1 % 2 is 1.
            val featuredBenefits =
                FeaturedBenefitsState(
                    benefits =
                        persistentListOf(
                            BenefitEntry(
                                title = "Ventajas en otras marcas",
                                subtitle = "Marca 1, Marca 2, Marca 3, Marca 4, Marca 5, Marca 6, Marca",
                                iconUrl = image,
                                levelUI = levelUi,
                                hasAction = true,
                                loyaltyBenefitUI = LoyaltyBenefitType.PARTNERSHIPS,
                            ),
                        ),
                )
            // Builds a CURRENT block with two entries, each of a different benefit type.
            val benefitsState =
                BenefitsBlockState(
                    benefitsBlockType = BenefitsBlockState.BenefitsBlockType.CURRENT,
                    entries =
                        persistentListOf(
                            BenefitEntry(
                                title = "[N] descuentos para moverte en AcmeRide",
                                iconUrl = image,
                                levelUI = levelUi,
                                hasAction = true,
                                loyaltyBenefitUI = LoyaltyBenefitType.DISCOUNT,
                            ),
                            BenefitEntry(
                                title = "Soporte las 24 horas: contáctanos a través de un reporte o chat",
                                iconUrl = image,
                                levelUI = levelUi,
                                hasAction = true,
                                loyaltyBenefitUI = LoyaltyBenefitType.PREMIUM_SUPPORT,
                            ),
                        ),
                )
            val entryPointState =
                NextLevelEntryPointState(
                    title = "En Mayo, serás nivel Plata",
                    description = "¡Estás a 4 punto de subir a Oro el próximo mes!",
                    loyaltyLevelUI = BenefitLevel.SILVER,
                )
            // Every LoyaltyCurrentLevelState field is set explicitly, so none of the constructor
            // defaults apply in this preview.
            LoyaltyCurrentLevelContentView(
                state =
                    LoyaltyCurrentLevelState(
                        level = levelUi,
                        title = "Eres nivel Bronce",
                        subtitle = "Disfruta estos beneficios hasta el 30 de abril.",
                        featuredBenefitsState = featuredBenefits,
                        benefitsState = benefitsState,
                        entryPointState = entryPointState,
                        loyaltyFaqUrl = "url",
                        showConfetti = false,
                        showOnboarding = true,
                    ),
            )
        }

    /**
     * isSystemInDarkTheme() reads the device setting, so this preview renders dark only when the
     * system is in dark mode.
     */
    val darkThemePreview: @Composable () -> Unit =
        @Composable { AppTheme(isSystemInDarkTheme(), content = previewContent) }
}
