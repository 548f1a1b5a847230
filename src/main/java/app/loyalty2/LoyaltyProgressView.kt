/*
 * Draws a loyalty progress card: a row of bar segments and round medal icons, one medal per level
 * goal, then per-goal labels, a divider and a description line. LoyaltyProgressView takes the
 * goals, the optional tooltip and the description from its state and passes them to
 * AnimatedLevelProgress, LevelProgressText and LoyaltyProgressDescription. AnimatedLevelProgress
 * keeps two Animatable values per goal, one for the bar and one for the medal ring, both on a 0 to
 * 100 scale. Its draw lambdas read those values, so any change to them redraws the bars and rings.
 * After a half-second wait, a LaunchedEffect animates only the values whose current and target
 * differ, one after another. Clicking a medal reports that goal's level through onLevelClick.
 */
package app.loyalty2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.loyalty.benefits.BenefitLevel
import com.cydaza.rider.R
import kotlinx.coroutines.delay
import loyalty.ui.StaggerFactory
import theme.AppTheme
import app.loyalty.ui.LevelJumpUi
import kotlinx.collections.immutable.ImmutableList

/**
 * Top-level easing aliases used by the animation loop in AnimatedLevelProgress: in-out for a
 * single step, ease-in for the first of several, ease-out for the last, and linear for the steps
 * in between.
 */
val easeInOutCubic: Easing = EaseInOutCubic

val easeInCubic: Easing = EaseInCubic

val linearEasing: Easing = LinearEasing

val easeOutCubic: Easing = EaseOutCubic

/**
 * Lays out the whole card from one state object. startAtCurrent and onLevelClick are passed
 * unchanged to AnimatedLevelProgress, which decides the animation's starting point and handles
 * medal clicks.
 */
@Composable
fun LoyaltyProgressView(
    modifier: Modifier = Modifier,
    state: LoyaltyProgressViewState,
    startAtCurrent: Boolean = true,
    onLevelClick: (BenefitLevel) -> Unit = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // Border and clip use the same 16dp rounded shape, so the divider and description are cut
        // to the card's corners. The 24dp top padding sits inside the border.
        Column(
            modifier = Modifier
                .border(1.dp, AppTheme.colors.primary, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedLevelProgress(
                goals = state.goals,
                modifier = Modifier.padding(top = 0.dp),
                tooltip = state.progressTooltipState,
                startAtCurrent = startAtCurrent,
                onLevelClick = onLevelClick
            )

            // The labels sit directly under the bars and medals, with 24dp of space below them
            // before the divider.
            LevelProgressText(goals = state.goals, modifier = Modifier.padding(bottom = 24.dp))

            androidx.compose.material.Divider(
                color = AppTheme.colors.primary,
                thickness = 1.dp
            )

            LoyaltyProgressDescription(
                text = state.progressDescription,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

@Composable
fun AnimatedLevelProgress(
    goals: ImmutableList<LevelJumpUi>,
    modifier: Modifier = Modifier,
    tooltip: ProgressTooltip? = null,
    trackColor: Color = AppTheme.colors.primary,
    progressColor: Color = AppTheme.colors.secondary,
    startAtCurrent: Boolean = true,
    onLevelClick: (BenefitLevel) -> Unit = {},
) {
    // Holds one pair of Animatables per goal, rebuilt only when the goals list changes.
    // startAtCurrent is read only at that moment, so toggling it alone does not reset the values.
    // When it is true, values start at the current progress and later animate to the target. When
    // it is false, they start at the target, so the bars appear already at their final values.
    val animatables = remember(goals) { 
        goals.map { goal ->
            val initialProgressBarValue = if (startAtCurrent) goal.progressBarCurrent else goal.progressBarTarget
            val initialMedalProgressValue = if (startAtCurrent) goal.medalProgressCurrent else goal.medalProgressTarget
            
            ProgressAnimationParams(
                Animatable(initialProgressBarValue), 
                Animatable(initialMedalProgressValue)
            )
        }
    }
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Absolute.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (tooltip != null) {
            LoyaltyProgressTooltip(modifier = Modifier.padding(bottom = 16.dp), tooltip = tooltip)
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each goal adds a bar segment, but only when goal.goal is above zero, followed by its
            // 24dp medal. All segments carry weight 1f, so they share equally the width left after
            // the fixed medals. For example, a 300dp inner row with three medals and three
            // segments gives (300 − 72) / 3 = 76dp per segment.
            goals.forEachIndexed { index, goal ->
                if (goal.goal > 0) {
                    Box(
                        modifier = Modifier
                            .testTag("loyalty_progress_progress_${goal.loyaltyLevel.name}")
                            .semantics {
                                // Reports the bar's animated value to accessibility on the same 0
                                // to 100 scale used for drawing. getOrNull falls back to 0 if the
                                // index has no Animatable.
                                progressBarRangeInfo =
                                    ProgressBarRangeInfo(
                                        animatables.getOrNull(
                                            index
                                        )?.progressAnimatable?.value
                                            ?: 0F, 0F..100F
                                    )
                            }
                            .height(32.dp)
                            .weight(1f)
                            .fillMaxWidth()
                            .drawBehind {
                                val strokeWidth = 8.dp.toPx()
                                // The 8dp line is placed at (32 − 8) / 2 = 12dp from the top of
                                // the 32dp box. With round caps, each line also extends 4dp past
                                // both of its ends.
                                val verticalCenterOffset = (size.height - strokeWidth) / 2
                                // Progressbar track
                                drawLine(
                                    start = Offset(0f, verticalCenterOffset),
                                    end = Offset(size.width, verticalCenterOffset),
                                    color = trackColor,
                                    strokeWidth = strokeWidth,
                                    cap = androidx.compose.ui.graphics.StrokeCap.Round
                                )

                                // Progressbar current progress
                                val myProgress =
                                    animatables.getOrNull(index)?.progressAnimatable?.value ?: 0f


                                if (myProgress > 0f) { // Avoid drawing 0 length circle
                                    // The end x scales the box width by progress / 100, so a value
                                    // of 40 on a 200px segment ends at 80px.
                                    drawLine(
                                        start = Offset(0f, verticalCenterOffset),
                                        end = Offset(
                                            size.width * myProgress / 100f,
                                            verticalCenterOffset
                                        ),
                                        color = progressColor,
                                        strokeWidth = strokeWidth,
                                        cap = androidx.compose.ui.graphics.StrokeCap.Round
                                    )
                                }
                            }
                    )
                }
                // Remembered per goal. Any level other than the three listed falls back to the
                // unknown icon.
                val levelIconRes = remember(goal) {
                    when (goal.loyaltyLevel) {
                        BenefitLevel.BRONZE -> R.drawable.ic_loyalty_bronze
                        BenefitLevel.SILVER -> R.drawable.ic_loyalty_silver
                        BenefitLevel.GOLD -> R.drawable.ic_loyalty_gold
                        else -> R.drawable.ic_loyalty_unknown
                    }
                }
                val interactionSource = remember { MutableInteractionSource() }
                // The ripple is unbounded, so press feedback can spread past the 24dp medal box.
                val indication = ripple(bounded = false, color = AppTheme.colors.primary)
                
                // zIndex 1 draws the medal above the neighbouring segments, whose round caps
                // extend into the medal's space.
                Box(modifier = Modifier
                    .testTag("loyalty_progress_level_image_${goal.loyaltyLevel.name}")
                    .semantics {
                        progressBarRangeInfo =
                            ProgressBarRangeInfo(
                                animatables.getOrNull(index)?.medalAnimatable?.value
                                    ?: 0F, 0F..100F
                            )
                    }
                    .zIndex(1f)
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication
                    ) {
                        // Reports the goal's level, not its index, so two goals with the same
                        // level report the same value.
                        onLevelClick(goal.loyaltyLevel)
                    }
                    .drawBehind {
                        // Loyalty level track (round medal)
                        drawArc(
                            color = trackColor,
                            startAngle = 180f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = 7.5.dp.toPx(),
                                cap = androidx.compose.ui.graphics.StrokeCap.Round)
                        )

                        // Loyalty level current progress
                        val myProgress =
                            animatables.getOrNull(index)?.medalAnimatable?.value ?: 0f

                        // Fill the ring from the left side in both directions
                        drawArc(
                            color = progressColor,
                            startAngle = 180f,
                            sweepAngle = (myProgress / 100f) * 180f,
                            useCenter = false,
                            style = Stroke(width = 8.dp.toPx(),
                                cap = androidx.compose.ui.graphics.StrokeCap.Round)
                        )
                        // Angles run clockwise from three o'clock, so 180 is the leftmost point.
                        // The previous arc sweeps clockwise over the top, and this one sweeps
                        // counter-clockwise under the bottom by the same amount. A medal value of
                        // 50 gives two 90° arcs covering the left half, and 100 closes the ring on
                        // the right. The 8dp progress stroke is slightly wider than the 7.5dp
                        // track, so it covers the track completely.
                        drawArc(
                            color = progressColor,
                            startAngle = 180f,
                            sweepAngle = -(myProgress / 100f) * 180f,
                            useCenter = false,
                            style = Stroke(width = 8.dp.toPx(),
                                cap = androidx.compose.ui.graphics.StrokeCap.Round)
                        )
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon fills the same 24dp box the ring is drawn on. The ring's stroke is
                    // centred on the box edge, so half of it lies over the icon.
                    Image(
                        painter = painterResource(
                            id = levelIconRes
                        ),
                        contentDescription = goal.loyaltyLevel.name,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp)
                    )
                }
            }

            
            // Animates every changed value one after another, after a short initial delay
            LaunchedEffect(goals) {
                // Waits half a second before showing any change. If goals changes, the effect is
                // cancelled and restarted, including this wait.
                delay(500)
                
                // Each entry holds the Animatable, whether its current and target differ, and the
                // target value.
                val animationParams = mutableListOf<Triple<Animatable<Float, AnimationVector1D>, Boolean, Float>>()
                
                // Goals are taken left to right, with each bar before its medal, so the animation
                // fills the row in reading order. goals[index] matches the Animatable because both
                // come from the same goals list.
                animatables.forEachIndexed { index, params ->
                    val goal = goals[index]
                    
                    val progressBarParam = Triple(
                        params.progressAnimatable,
                        goal.progressBarCurrent != goal.progressBarTarget,
                        goal.progressBarTarget
                    )
                    
                    val medalParam = Triple(
                        params.medalAnimatable,
                        goal.medalProgressCurrent != goal.medalProgressTarget,
                        goal.medalProgressTarget
                    )
                    
                    // Unchanged values are dropped. If nothing changed, the list is empty and the
                    // loop below does nothing.
                    animationParams.addAll(listOf(progressBarParam, medalParam).filter { it.second })
                }
                
                // Spreads a 2000ms total over the number of changed values. Two values are read
                // from the result: one for the first and last steps, and one for the others.
                val jankConfiguration = StaggerFactory.create(
                    totalAnimationDurationMs = 2000, // 2 seconds total
                    animationParametersCount = animationParams.size,
                    staggerFactor = 3f
                )
                
                // animateTo suspends until each animation ends, so the values run strictly one
                // after another and never overlap.
                animationParams.forEachIndexed { index, params ->

                    val easing = when (index) {
                        // Index 0 is checked first, so a single step is also the last one and gets
                        // in-out easing. With several steps, the first only eases in and the last
                        // only eases out. The linear middle steps join them into one motion that
                        // speeds up at the start and slows at the end.
                        0 -> if (animationParams.size == 1) easeInOutCubic else easeInCubic
                        animationParams.lastIndex -> easeOutCubic
                        else -> linearEasing
                    }

                    // The edge value goes to the first and last steps and the middle value to the
                    // rest, including a lone step at index 0. The value is passed to tween as
                    // durationMillis, with no extra delay per step.
                    val delayMs = when (index) {
                        0 -> jankConfiguration.edgeDelay()
                        animationParams.lastIndex -> jankConfiguration.edgeDelay()
                        else -> jankConfiguration.middleDelay()
                    }

                    params.first.animateTo(
                        targetValue = params.third,
                        animationSpec = tween(
                            durationMillis = delayMs,
                            delayMillis = 0,
                            easing = easing
                        )
                    )
                }
            }
        }
    }
}



/**
 * Places one label per goal across the width using SpaceBetween: the first at the start, the last
 * at the end and the others evenly between. The labels are laid out independently of the medals
 * above them.
 */
@Composable
fun LevelProgressText(modifier: Modifier = Modifier, goals: ImmutableList<LevelJumpUi>) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 0.dp, start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        goals.forEach { goal ->
            Text(
                text = goal.goalText,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.labelStyle
            )
        }
    }
}

/**
 * Shows a rocket icon with the description beside it. The icon has no content description, so
 * accessibility reads only the text.
 */
@Composable
fun LoyaltyProgressDescription(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_loyalty_rocket),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .size(16.dp),
            tint = AppTheme.colors.iconTint
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyStyle
        )
    }
}

/**
 * A pill-shaped badge: 14dp corners on a 28dp height make both ends fully round. The spark icon
 * has no content description, so the tooltip text is the only readable content.
 */
@Composable
fun LoyaltyProgressTooltip(modifier: Modifier = Modifier, tooltip: ProgressTooltip) {
    Row(modifier = modifier
        .height(28.dp)
        .background(
            color = AppTheme.colors.background,
            shape = RoundedCornerShape(14.dp)
        )
        .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_loyalty_spark),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = AppTheme.colors.highlight
        )
        Text(
            text = tooltip.text,
            color = AppTheme.colors.onTooltip,
            style = AppTheme.typography.labelStyle
        )
    }
}
