/*
 * Shows a loyalty challenge's details in a bottom sheet that the user can dismiss with the close
 * button, the back key or a tap outside. ChallengeDetailsDialog hosts a close button and uses
 * AnimatedContent to switch between a skeleton (LoadingView) and the real content (ContentView),
 * depending on state.contentState. ContentView stacks the image, the conversion label, the title,
 * the numbered steps and the action buttons, all read from state.challenge. Colours come from
 * getExtraChallengeColors, which maps a completion flag to positive or regular colours, once for
 * the whole challenge and once for each step. A tapped action button hands its ChallengeAction
 * back through onAction.
 */
package app.loyalty

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.design.modifiers.systemPlaceholder
import dialog.BottomSheetDialog
import image.RemoteImage
import loyalty.challenges.ChallengeAction
import loyalty.challenges.ChallengeActionType
import loyalty.challenges.ChallengeContentState
import loyalty.challenges.ChallengeDetailsState
import loyalty.challenges.ChallengeStep
import loyalty.nextlevel.ExtraChallengeColors
import theme3.ThemeAccess
import ui.placeholder.Placeholder
import kotlinx.collections.immutable.ImmutableList

/**
 * The default colors value is worked out from state.challenge.completed, so a completed challenge
 * gets positive colours unless the caller passes its own. The modifier is applied to the sheet's
 * outer column, not to the dialog.
 */
@Composable
fun ChallengeDetailsDialog(
  modifier: Modifier = Modifier,
  state: ChallengeDetailsState,
  colors: ExtraChallengeColors = getExtraChallengeColors(state.challenge.completed),
  onAction: (ChallengeAction) -> Unit = {},
  onDismissRequest: () -> Unit = {},
) {
  BottomSheetDialog(
    onDismissRequest = onDismissRequest,
    dismissOnBackPress = true,
    dismissOnClickOutside = true,
  ) {
    // The interaction source is remembered so the no-op clickable keeps the same instance across
    // recompositions; indication = null means these swallowed taps show no ripple.
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        // Swallows taps on the sheet content
        .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
          onClick = {}
        )
        .background(ThemeAccess.colors.backgroundPrimary)
        .safeDrawingBottomPadding(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Only this inner column scrolls, so a long list of steps or actions scrolls under the
      // sheet's fixed rounded top and bottom safe-area padding.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .verticalScroll(rememberScrollState())
          .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
          .padding(0.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // This close button calls the same onDismissRequest as the back key and an outside tap.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
          IconButton(onClick = onDismissRequest) {
            Icon(Icons.Default.Close, contentDescription = null)
          }
        }

        // Changing contentState between LOADING and DATA animates the swap. The when is exhaustive
        // over both values, so a new enum value needs its own branch here.
        AnimatedContent(
          label = "",
          targetState = state.contentState,
          content = { targetState ->
            when (targetState) {
              // Both branches get the same 16dp side and bottom padding, so the layout keeps its
              // horizontal position when the skeleton is replaced.
              ChallengeContentState.LOADING -> LoadingView(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
              ChallengeContentState.DATA -> ContentView(state, colors, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), onAction)
            }
          },
        )
      }
    }
  }
}

/**
 * Skeleton that follows ContentView's layout: an 80dp image block, two text bars, two step rows
 * and a 56dp block where the action buttons go.
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .testTag("cs_details_loading_screen"),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(Modifier.height(16.dp))
    Placeholder(
      width = 80.dp,
      height = 80.dp,
      color = ThemeAccess.colors.placeholder
    )
    Spacer(Modifier.height(32.dp))
    Placeholder(
      width = 279.dp,
      height = 16.dp,
      color = ThemeAccess.colors.placeholder
    )
    Spacer(Modifier.height(16.dp))
    Placeholder(
      width = 191.dp,
      height = 16.dp,
      color = ThemeAccess.colors.placeholder
    )
    Spacer(Modifier.height(32.dp))
    // Always draws exactly two placeholder steps, whatever the real step count turns out to be.
    repeat(2) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)
      ) {
        // A 16dp placeholder circle that stands in for a step's number badge.
        Box(
          modifier = Modifier
            .width(16.dp)
            .height(16.dp)
            .clip(CircleShape)
            .systemPlaceholder(
              color = ThemeAccess.colors.placeholder
            )
        )
        Column(
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
          Placeholder(
            width = 56.dp,
            height = 12.dp,
            color = ThemeAccess.colors.placeholder
          )

          Placeholder(
            width = 104.dp,
            height = 12.dp,
            color = ThemeAccess.colors.placeholder
          )
        }
      }
      Spacer(Modifier.height(32.dp))
    }
    // No width is passed here, so the width comes from Placeholder's default.
    Placeholder(
      height = 56.dp,
      color = ThemeAccess.colors.placeholder
    )
    Spacer(Modifier.height(16.dp))
  }
}

/**
 * Called only for ChallengeContentState.DATA and reads every value from state.challenge.
 */
@Composable
fun ContentView(
  state: ChallengeDetailsState,
  colors: ExtraChallengeColors,
  modifier: Modifier = Modifier,
  onAction: (ChallengeAction) -> Unit
) {
  Column(
    verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
    modifier = modifier
      .fillMaxWidth()
      .testTag("cs_details_content_screen"),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    RemoteImage(
      state.challenge.imageUrl, 
      "", 
      modifier = Modifier.size(80.dp)
    )

    // Uses the challenge-level colors, so the label turns positive once the whole challenge is
    // completed.
    ChallengeConversionLabel(
      Modifier.padding(top = 8.dp),
      colors, 
      state.challenge.conversion
    )
    
    Text(state.challenge.title, modifier = Modifier, color = ThemeAccess.colors.textPrimary, style = ThemeAccess.typography.headline, textAlign = TextAlign.Center)
    Steps(state.challenge.steps)
    Actions(state.challenge.actions, onAction)
  }
}

/**
 * Maps true to ExtraChallengeColors.positive() and false to regular(). It is used both for the
 * whole challenge and for each step's completed flag.
 */
@Composable
fun getExtraChallengeColors(z: Boolean): ExtraChallengeColors {
  return when (z) {
    true -> ExtraChallengeColors.positive()
    false -> ExtraChallengeColors.regular()
  }
}

/**
 * Draws buttons in list order. Each click passes back the same ChallengeAction object, and each
 * test tag includes the button text, so two actions with the same text share a tag.
 */
@Composable
fun Actions(actions: ImmutableList<ChallengeAction>, onAction: (ChallengeAction) -> Unit) {
  Column(
    verticalArrangement = Arrangement.Absolute.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The when is exhaustive over PRIMARY and SECONDARY; any other type would need its own button
    // branch.
    actions.forEach { action ->
      when (action.type) {
        ChallengeActionType.PRIMARY -> {
          PrimaryButton(
            text = action.text,
            modifier = Modifier.testTag("cs_details_action ${action.text}"),
            onClick = { onAction(action) }
          )
        }
        ChallengeActionType.SECONDARY -> {
          SecondaryButton(
            text = action.text,
            modifier = Modifier.testTag("cs_details_action ${action.text}"),
            onClick = { onAction(action) }
          )
        }
      }
    }
  }
}

@Composable
fun Steps(steps: ImmutableList<ChallengeStep>) {
  Column(
    modifier = Modifier.padding(vertical = 24.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Only the last index gets no connector. With 3 steps, steps 0 and 1 draw a line and step 2
    // does not; a single step draws none, and an empty list renders only the padded column.
    steps.forEachIndexed { index, challengeStep ->
      Step(
        step = challengeStep,
        drawConnector = index != steps.lastIndex,
        colors = getExtraChallengeColors(challengeStep.completed)
      )
    }
  }
}

@Composable
fun Step(modifier: Modifier = Modifier, step: ChallengeStep, drawConnector: Boolean, colors: ExtraChallengeColors,) {
  Column(
    modifier = modifier.testTag("cs_details_step ${step.title}"),
    verticalArrangement = Arrangement.Absolute.spacedBy(0.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A completed step shows a check icon tinted positive; otherwise a 24dp grey circle shows
      // step.number.
      if (step.completed) {
        Icon(painter = painterResource(id = R.drawable.ic_check_on), tint = ThemeAccess.colors.iconPositive, modifier = Modifier.size(24.dp), contentDescription = "")
      } else {
        Box(modifier = Modifier
          .size(24.dp)
          .clip(CircleShape)
          .background(ThemeAccess.colors.backgroundSecondary),
          contentAlignment = Alignment.Center
        ) {
          Text(text = step.number.toString(), modifier = Modifier, color = ThemeAccess.colors.textSecondary, style = ThemeAccess.typography.caption)
        }
      }
      Text(text = step.title, modifier = Modifier.padding(start = 16.dp), color = colors.progressLabel, style = ThemeAccess.typography.bodyStrong)
    }

    // The colour is read here, during composition, because the drawBehind lambda runs later in the
    // draw phase.
    val connectorColor = ThemeAccess.colors.divider
    // Vertical line linking this step to the next one
    val connectorModifier = if (drawConnector) Modifier.drawBehind {
      // With drawBehind placed before padding, size covers the description's padded box. For a
      // 56dp-tall box, the line runs from x=10dp to 12dp and from y=8dp to 48dp, which leaves 8dp
      // free at each end.
      drawRoundRect(
        connectorColor,
        topLeft = Offset(10.dp.toPx(), 8.dp.toPx()),
        size = Size(2.dp.toPx(), size.height - 16.dp.toPx()),
        cornerRadius = CornerRadius(2.dp.toPx())
      )
    } else Modifier

    // The 40dp start padding equals the 24dp badge plus the title's 16dp offset, so the
    // description lines up under the title. The 16dp bottom padding spaces the steps apart and
    // gives the connector its extra length.
    Text(text = step.description, modifier = connectorModifier.padding(start = 40.dp, bottom = 16.dp), color = ThemeAccess.colors.textPrimary, style = ThemeAccess.typography.body)
  }
}
