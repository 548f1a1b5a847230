/*
 * Builds a themed rendering of the loyalty next-level screen from hard-coded values. previewLambda
 * calls previewNextLevelContent, which passes contentLambda to AppTheme along with the system
 * dark-mode flag. contentLambda then runs nextLevelContent, which assembles a
 * LoyaltyNextLevelState from literals and hands it to LoyaltyNextLevelContentView. The two spacer
 * lambdas are separate lazy-list item bodies that draw the same fixed gap. The only state here is
 * the flag remembered inside nextLevelContent.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.benefits.BadgeStyle
import app.loyalty.benefits.BenefitEntry
import app.loyalty.benefits.BenefitLevel
import app.loyalty.benefits.LoyaltyBenefitType
import loyalty.ui.BenefitsBlockState
import kotlinx.collections.immutable.persistentListOf
import app.loyalty.ui.LevelJumpUi
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.AwardedActionsState
import loyalty.nextlevel.ExtraChallengeState
import loyalty.nextlevel.ExtraChallengesState
import app.loyalty2.LoyaltyProgressViewState
import app.loyalty2.ProgressTooltip
import theme.AppTheme

/**
 * Because this is a Kotlin object, each val below is created once, when the object is first
 * accessed, and every caller gets that same lambda instance.
 */
internal object NextLevelComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
     * Because it is stored rather than written inline, the list receives an unchanged lambda
     * reference on every recomposition.
     */
    internal val firstSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        spacerItem()
    }

    /**
     * Draws the same 40 dp gap as the first lambda, but through the private secondSpacerItem, so
     * this is how code outside the object reaches that function.
     */
    internal val secondSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        secondSpacerItem()
    }

    /**
     * Calls nextLevelContent with no theme around it; the theme comes from
     * previewNextLevelContent, which passes this lambda to AppTheme.
     */
    internal val contentLambda: @Composable () -> Unit = {
        nextLevelContent()
    }

    /**
     * Gives the themed version: invoking it reaches nextLevelContent through
     * previewNextLevelContent and then contentLambda.
     */
    internal val previewLambda: @Composable () -> Unit = {
        previewNextLevelContent()
    }

    /**
     * Unlike secondSpacerItem, this is internal, so other code in the module can call it directly
     * inside any LazyItemScope as well as through firstSpacerItemLambda.
     */
    @Composable
    internal fun LazyItemScope.spacerItem() {
        Spacer(modifier = Modifier.height(40.dp))
    }

    /**
     * A private copy of spacerItem with the same 40 dp height; code outside this object can reach
     * it only through secondSpacerItemLambda.
     */
    @Composable
    private fun LazyItemScope.secondSpacerItem() {
        Spacer(modifier = Modifier.height(40.dp))
    }

    /**
     * Passes the device's current dark-mode setting as AppTheme's first argument, so the same
     * sample data renders under whichever theme that setting selects.
     */
    @Composable
    internal fun previewNextLevelContent() {
        // Passing the stored contentLambda instead of a fresh lambda keeps the content argument
        // identical from one recomposition to the next.
        AppTheme(isSystemInDarkTheme(), contentLambda)
    }

    /** Renders the next-level screen with sample data. */
    @Composable
    internal fun nextLevelContent() {
        // remember keeps one MutableState across recompositions of this function, so the true
        // written by the previous-programs click is not reset when the screen redraws. On first
        // composition it starts as false.
        val isShowingModal = remember { mutableStateOf(false) }
        // Every field is a literal. There are three level jumps in the order Bronze, Silver, Gold,
        // with levelPoints 0, 5 and 15 and matching labels. There is an UNBLOCKED benefits block
        // whose entries all set hasAction to true, and a BLOCKED block whose entries all set it to
        // false. There are two extra challenges: only the second sets progressColor, to POSITIVE,
        // and the first keeps the constructor's default.
        val nextLevel = LoyaltyNextLevelState(
            nextLevel = BenefitLevel.SILVER,
            regressionTitle = "En Mayo serás nivel Plata",
            regressionSubtitle = "Este nivel se te asignará el próximo 1 de mayo.",
            progress = LoyaltyProgressViewState(
                levelJumps = persistentListOf(
                    LevelJumpUi(
                        level = BenefitLevel.BRONZE,
                        levelPoints = 0,
                        levelPointsLabel = "0 puntos",
                        completedPercentage = 0f,
                        follows = 0f,
                        current = 100f,
                        varColor = 100f
                    ),
                    LevelJumpUi(
                        level = BenefitLevel.SILVER,
                        levelPoints = 5,
                        levelPointsLabel = "5 puntos",
                        completedPercentage = 50f,
                        follows = 100f,
                        current = 0f,
                        varColor = 100f
                    ),
                    LevelJumpUi(
                        level = BenefitLevel.GOLD,
                        levelPoints = 15,
                        levelPointsLabel = "15 puntos",
                        completedPercentage = 0f,
                        follows = 25f,
                        current = 0f,
                        varColor = 0f
                    )
                ), progressTooltip = ProgressTooltip(
                    "Llevas 7 puntos"
                ),
                motivationalMessage = "¡Estás a 4 puntos de subir a Plata el próximo mes y desbloquear Priority Pass!"
            ),
            unlockedBenefits = BenefitsBlockState(
                title = "Beneficios plata a disfrutar el próximo mes",
                type = BenefitsBlockState.BenefitsBlockType.UNBLOCKED,
                benefits = persistentListOf(
                    BenefitEntry(
                        title = "[N] descuentos para moverte en Acme",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        levelUI = BenefitLevel.SILVER,
                        hasAction = true,
                        loyaltyBenefitUI = LoyaltyBenefitType.DISCOUNT
                    ),
                    BenefitEntry(
                        title = "Ventajas en otras marcas",
                        subtitle = "Marca 1, Marca 2, Marca 3, Marca 4, Marca 5, Marca 6, Marca",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        levelUI = BenefitLevel.SILVER,
                        hasAction = true,
                        loyaltyBenefitUI = LoyaltyBenefitType.PARTNERSHIPS
                    ),
                    BenefitEntry(
                        title = "Soporte las 24 horas: contáctanos a través de un reporte o chat",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        levelUI = BenefitLevel.SILVER,
                        hasAction = true,
                        loyaltyBenefitUI = LoyaltyBenefitType.PREMIUM_SUPPORT
                    ),
                )
            ),
            blockedBenefits = BenefitsBlockState(
                title = "A 5 puntos de desbloquear los beneficios Oro el próximo mes",
                type = BenefitsBlockState.BenefitsBlockType.BLOCKED,
                benefits = persistentListOf(
                    BenefitEntry(
                        title = "Más descuentos para moverte en Acme",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        levelUI = BenefitLevel.SILVER,
                        hasAction = false,
                        loyaltyBenefitUI = LoyaltyBenefitType.DISCOUNT
                    ),
                    BenefitEntry(
                        title = "Más ventajas en otras marcas",
                        subtitle = "Marca 1, Marca 2, Marca 3, Marca 4, Marca 5, Marca 6, Marca",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        levelUI = BenefitLevel.SILVER,
                        hasAction = false,
                        loyaltyBenefitUI = LoyaltyBenefitType.PARTNERSHIPS
                    ),
                )
            ),
            benefitsInfoUrl = "url",
            awardedActions = AwardedActionsState(
                title = "Gana puntos con viajes y envíos",
                items = persistentListOf(
                    AwardedActionState(
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        achievedPoints = "1",
                        title = "Viaja en Acme",
                        actionText = "Pedir viaje"
                    ),
                    AwardedActionState(
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        achievedPoints = "1",
                        title = "Envía con Acme",
                        actionText = "Pedir envío"
                    )
                )
            ),
            extraChallenges = ExtraChallengesState(
                title = "Gana más puntos con retos extra",
                items = persistentListOf(
                    ExtraChallengeState(
                        challengeId = "challenge_id",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        achievedPoints = "1",
                        title = "Envía con Acme",
                        progressLabel = "x / y"
                    ),
                    ExtraChallengeState(
                        challengeId = "challenge_id_2",
                        iconUrl = "https://static.example/rider/assets/images/loyalty_programs/alliances-4f7e0c51860354b6216d17a8bf946299.png?vsn=d",
                        achievedPoints = "1",
                        title = "Viaja en Acme",
                        progressLabel = "Completado!",
                        progressColor = BadgeStyle.POSITIVE
                    )
                )
            )
        )
        // Only onPreviousProgramsClick is supplied, so any other LoyaltyNextLevelContentView
        // parameters fall back to their defaults; the click sets isShowingModal to true.
        LoyaltyNextLevelContentView(
            nextLevelObj = nextLevel,
            onPreviousProgramsClick = {
                isShowingModal.value = true
            },
        )
    }
}
