/*
 * Lays out a vertical list of route stops with ConstraintLayout: each stop has a placeholder row
 * (icon plus type label) at the start and its address text toward the end. JourneyItineraryStops
 * emits children tagged "placeholder$index" and "text$index", and buildConstraints creates
 * references under the same ids, so both must use identical naming. An end barrier across all
 * placeholders aligns every address after the widest placeholder. Each stop after the first is
 * stacked below the previous stop's address text. Featured stops draw the icon, type label and
 * address in the highlight color.
 */
package journey.itinerary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.icons.Bell
import app.icons.Origin
import app.icons.Radio
import route.RouteStop
import strings.Strings2
import theme3.ThemeAccess
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ItineraryStopIcon(
    modifier: Modifier = Modifier,
    type: RouteStop.StopType,
    featured: Boolean
) {
    val color = if (featured) ThemeAccess.colors.highlight() else ThemeAccess.colors.iconTint()
    // Used as an expression, this when must cover every StopType value, so each type maps to
    // exactly one icon.
    val graphic = when (type) {
        RouteStop.StopType.Origin -> Origin
        RouteStop.StopType.Intermediate -> Radio
        RouteStop.StopType.Destination -> Bell
    }
    // With a null contentDescription the icon is treated as decorative. The 4dp padding inside the
    // 24dp size leaves a 16dp graphic.
    Icon(
        imageVector = graphic,
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .padding(4.dp),
        tint = color
    )
}

@Composable
internal fun ItineraryStopText(
    modifier: Modifier = Modifier,
    address: String,
    featured: Boolean
) {
    val color = if (featured) ThemeAccess.colors.highlight() else ThemeAccess.colors.addressText()
    Text(
        modifier = modifier,
        text = address,
        color = color,
        textAlign = TextAlign.End,
        style = ThemeAccess.typography.stopLabel()
    )
}

@Composable
internal fun ItineraryStopType(
    modifier: Modifier = Modifier,
    type: RouteStop.StopType,
    featured: Boolean
) {
    val color = if (featured) {
        ThemeAccess.colors.highlight()
    } else {
        ThemeAccess.colors.typeLabel()
    }
    // The type label comes from string resources, so its width, and therefore the barrier
    // position, can change with the locale.
    val label = when (type) {
        RouteStop.StopType.Origin -> stringResource(Strings2.originLabel)
        RouteStop.StopType.Intermediate -> stringResource(Strings2.intermediateLabel)
        RouteStop.StopType.Destination -> stringResource(Strings2.destinationLabel)
    }
    Text(
        modifier = modifier,
        text = label,
        color = color,
        textAlign = TextAlign.End,
        style = ThemeAccess.typography.stopLabel()
    )
}


@Composable
internal fun JourneyItineraryPlaceholder(
    modifier: Modifier = Modifier,
    type: RouteStop.StopType,
    featured: Boolean
) {
    // The background spans both the icon and the label. The row's full width, icon plus 8dp gap
    // plus label, is what the end barrier measures.
    Row(
        modifier = modifier
            .background(ThemeAccess.colors.placeholderBackground()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ItineraryStopIcon(
            type = type,
            featured = featured
        )
        ItineraryStopType(
            type = type,
            featured = featured
        )
    }
}

@Composable
internal fun JourneyItineraryStops(
    modifier: Modifier = Modifier,
    stops: ImmutableList<RouteStop>
) {
    // The set is built from the same stops list that drives the children below, so every child id
    // has a matching reference.
    val constraintsScope = ConstraintSet {
        buildConstraints(stops, this)
    }
    val optimisationLevels = 257
    ConstraintLayout(
        constraintSet = constraintsScope,
        modifier = modifier,
        optimizationLevel = optimisationLevels
    ) {
        // Children are emitted in pairs per stop. Their layoutId strings are the only link to the
        // references created in buildConstraints.
        stops.forEachIndexed { index, stop ->
            JourneyItineraryPlaceholder(
                modifier = Modifier.layoutId("placeholder$index"),
                type = stop.type,
                featured = stop.featured
            )
            ItineraryStopText(
                modifier = Modifier.layoutId("text$index"),
                address = stop.address,
                featured = stop.featured
            )
        }
    }
}

private fun buildConstraints(
    stops: ImmutableList<RouteStop>,
    constraintsScope: ConstraintSetScope
) {
    // These two lists are parallel: position i holds the references for stop i, and later steps
    // look up the previous stop by index.
    val placeholderRefs = mutableListOf<ConstrainedLayoutReference>()
    val textRefs = mutableListOf<ConstrainedLayoutReference>()
    stops.indices.forEach { index ->
        val (placeholderRef, textRef) = constraintsScope.createRefsFor(
            "placeholder$index",
            "text$index"
        )
        placeholderRefs.add(placeholderRef)
        textRefs.add(textRef)
    }
    // All texts start after the widest placeholder
    val streetEnd = constraintsScope.createEndBarrier(*placeholderRefs.toTypedArray())
    // A second pass is needed because each constraint refers to the barrier and to the previous
    // stop's text. Both exist only after every reference has been created.
    stops.indices.forEach { index ->
        val placeholderRef = placeholderRefs[index]
        val textRef = textRefs[index]
        constraintsScope.constrain(placeholderRef) {
            constrainPlaceholder(index, textRefs, this)
        }
        constraintsScope.constrain(textRef) {
            constrainText(index, textRefs, streetEnd, this)
        }
    }
}

private fun constrainPlaceholder(
    index: Int,
    texts: List<ConstrainedLayoutReference>,
    streetText: ConstrainScope
) {
    // The first stop pins to the parent top. Later stops sit 16dp below the bottom of the previous
    // address text, so vertical spacing follows the text height rather than the placeholder
    // height.
    if (index == 0) {
        streetText.top.linkTo(streetText.parent.top)
    } else {
        streetText.top.linkTo(texts[index - 1].bottom, margin = 16.dp)
    }
    // Every placeholder starts flush with the parent start, so the barrier equals the widest
    // placeholder's width.
    streetText.start.linkTo(streetText.parent.start)
}

private fun constrainText(
    index: Int,
    texts: List<ConstrainedLayoutReference>,
    streetEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    streetText: ConstrainScope
) {
    if (index == 0) {
        streetText.top.linkTo(streetText.parent.top)
    } else {
        streetText.top.linkTo(texts[index - 1].bottom, margin = 16.dp)
    }
    // Example: placeholders 120dp and 90dp wide put the barrier at 120dp, and both texts may start
    // at 128dp.
    streetText.start.linkTo(streetEnd, margin = 8.dp)
    streetText.end.linkTo(streetText.parent.end)
    // Linked at both start and end, a bias of 1 pushes the text to the end edge of that span.
    // preferredWrapContent keeps it at content width but lets it shrink to fit, where it wraps
    // and, with TextAlign.End, stays right-aligned.
    streetText.horizontalBias = 1f
    streetText.width = Dimension.preferredWrapContent
}
