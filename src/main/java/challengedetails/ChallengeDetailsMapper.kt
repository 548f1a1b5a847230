package challengedetails

import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import kotlinx.collections.immutable.toImmutableList
import loyalty.challenges.ChallengeAction
import loyalty.challenges.ChallengeActionType
import loyalty.challenges.ChallengeStep
import loyalty.challenges.ChallengeViewState

/** Maps the loaded challenge to what the detail sheet draws; steps are numbered from 1. */
fun ChallengeDetails.toViewState(): ChallengeViewState = ChallengeViewState(
    imageUrl = image,
    conversion = challengeConversionLabel,
    title = name,
    completed = completed,
    steps = steps.mapIndexed { index, step ->
        ChallengeStep(index + 1, step.title, step.description, step.completed)
    }.toImmutableList(),
    actions = actions.map { action ->
        ChallengeAction(
            actionId = action.id,
            text = action.label,
            // Only a "secondary" subclass draws the secondary button; any other draws the primary.
            type = if (action.subclass.equals("secondary", ignoreCase = true)) ChallengeActionType.SECONDARY else ChallengeActionType.PRIMARY,
            deepLink = action.deeplink,
        )
    }.toImmutableList(),
    id = id,
)
