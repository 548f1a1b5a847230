/*
 * Shows a full-screen location picker: a map with a marker pinned to its center, a prompt panel
 * below it with the address text and a confirm button, and a close button floating over the map.
 * The map keeps its own saveable camera state, seeded once from state.initialPoint. It animates to
 * state.centerOn whenever that value changes. User drags are reported through onMapDragStart while
 * moving and through onMapPositionUpdate once the camera stops. The screen only reads
 * LocationPickerMapState and forwards events, so the caller must update text, enabled and isError
 * after a position update for the prompt to change.
 */
package app.locationpicker.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.CloseRoundedButton
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.design.modifiers.safeDrawingTopPadding
import app.map.overlay.ZoomLevel
import app.suggestions.TextWithSuffix
import app.imageloader.parseFirstNumber
import com.cydaza.rider.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import location.address.AddressKind
import location.address.toName
import theme4.AppTheme

@Composable
fun LocationPickerMapScreen(
    modifier: Modifier = Modifier,
    state: LocationPickerMapState,
    onBackClick: () -> Unit,
    onEditTextClick: (String, String) -> Unit,
    onConfirmClick: () -> Unit,
    onMapDragStart: () -> Unit = { },
    onMapPositionUpdate: (Pair<Double, Double>, Boolean) -> Unit
) {
    // The close button is declared after the Column inside this Box, so it is drawn on top of the
    // map rather than pushing it down.
    Box(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingBottomPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the map all the height left over once the prompt panel has been
            // measured, so a taller prompt shrinks the map.
            Map(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = state,
                onMapDragStart = onMapDragStart,
                onMapPositionUpdate = onMapPositionUpdate
            )

            LocationPrompt(
                modifier = Modifier.fillMaxWidth(),
                addressKind = state.screenConfig,
                text = state.text,
                enabled = state.enabled,
                isError = state.isError,
                onEditTextClick = onEditTextClick,
                onConfirmClick = onConfirmClick
            )
        }

        CloseRoundedButton(
            modifier = Modifier
                .safeDrawingTopPadding()
                .padding(16.dp)
                .shadow(elevation = 2.dp, shape = CircleShape),
            onClick = onBackClick
        )
    }
}

/**
 * A null text means the address is still loading. The bar then shows a loading string, and the
 * confirm button follows the separate enabled flag.
 */
@Composable
private fun LocationPrompt(
    modifier: Modifier = Modifier,
    addressKind: AddressKind,
    text: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onEditTextClick: (String, String) -> Unit,
    onConfirmClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(addressKind.selectOnMapTitleRes),
            color = AppTheme.getColors().textPrimary(),
            style = AppTheme.getTypography().title(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The edit callback gets the address kind's name and the current text. It gets an empty
        // string when the text is null or in error, so the loading or error wording shown in the
        // bar is never handed on as the text to edit.
        MockedSearchBar(
            enabled = enabled,
            text = text ?: stringResource(R.string.confirm_search_loading),
            isError = isError,
            onClick = { onEditTextClick.invoke(addressKind.toName(), if (text == null || isError) "" else text) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier.testTag("cpu_primary_button"),
            text = stringResource(addressKind.selectOnMapButtonRes),
            onClick = onConfirmClick,
            enabled = enabled,
        )
    }
}

@Composable
private fun Map(
    modifier: Modifier = Modifier,
    state: LocationPickerMapState,
    onMapDragStart: () -> Unit = { },
    onMapPositionUpdate: (Pair<Double, Double>, Boolean) -> Unit
) {
    // The camera state survives configuration changes through CameraPositionState.Saver. init runs
    // only when nothing has been saved, so initialPoint positions the camera only on first entry,
    // and later changes to it are ignored.
    val cameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver,
            init = {
                CameraPositionState().also { cameraPositionState ->
                    setInitialCameraPosition(state, cameraPositionState)
                }
            }
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(
                isMyLocationEnabled = state.isMyLocationEnabled,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.gmaps_style),
                minZoomPreference = ZoomLevel.MIN.level,
                maxZoomPreference = ZoomLevel.MAX.level
            ),
            uiSettings = MapUiSettings(
                compassEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = true
            )
        )
        PositionMarker(
            // Places the marker so that its bottom edge sits on the center of the map
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // For example, a 400x300 map with a 40x60 marker gives x = 200 - 20 = 180 and y =
                // 150 - 60 = 90. The marker's bottom edge then lands on y = 150, the exact center
                // point that trackMapInteraction reports.
                val halfWidth = placeable.width / 2
                val height = placeable.height
                // The layout claims the full incoming size, so the parent Box alignment cannot
                // shift the marker away from the computed offset.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeable.place(
                        x = constraints.maxWidth / 2 - halfWidth,
                        y = constraints.maxHeight / 2 - height
                    )
                }
            },
            cameraPositionState = cameraPositionState
        )
    }

    // Center on a new position
    LaunchedEffect(state.centerOn) {
        // The effect reruns only when centerOn changes by equality, so sending an equal point
        // again does not re-center. If centerOn changes mid-animation, the running coroutine is
        // cancelled and the new animation starts. The current zoom is reused, so only the target
        // moves.
        state.centerOn?.let {
            val currentZoom = cameraPositionState.position.zoom
            val newPosition = CameraPosition.fromLatLngZoom(it.toLatLng(), currentZoom)
            cameraPositionState.animate(CameraUpdateFactory.newCameraPosition(newPosition))
        }
    }

    // Track map interactions
    trackMapInteraction(cameraPositionState, onMapDragStart, onMapPositionUpdate)
}

@Composable
fun PositionMarker(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState
) {
    // derivedStateOf recomputes when isMoving or the move reason changes, but it triggers
    // recomposition of the marker only when the combined boolean actually flips. Each camera frame
    // therefore does not recompose it.
    val isDragging by remember {
        derivedStateOf {
            cameraPositionState.isMoving &&
                cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        }
    }
    // isDragging is true only while the camera is moving because of a user gesture. Moves started
    // by centerOn or other code leave it false.
    JumpMarker(modifier, isDragging)
}

@Composable
fun trackMapInteraction(
    cameraPositionState: CameraPositionState,
    onMapDragStart: () -> Unit,
    onMapPositionUpdate: (Pair<Double, Double>, Boolean) -> Unit
) {
    // Keyed on isMoving, the block runs once when movement starts and once when it stops. The
    // callbacks are keys too, so passing a new lambda instance reruns the block with the current
    // flags.
    LaunchedEffect(cameraPositionState.isMoving, onMapDragStart, onMapPositionUpdate) {
        // The move reason is only read here, so a camera stop after an API animation such as the
        // centerOn animate call reports nothing.
        val isDragGesture = cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        // The reported point is the center of the visible bounds, which matches the pinned marker.
        // It is null until the map has a projection, and in that case no update is sent.
        val newPositionTuple = cameraPositionState.projection?.visibleRegion?.latLngBounds?.center?.run {
            latitude to longitude
        }
        when {
            // Case table: moving by gesture calls onMapDragStart. Stopped after a gesture with a
            // known center calls onMapPositionUpdate with true. Any other combination, including a
            // stop after a programmatic move, does nothing.
            cameraPositionState.isMoving && isDragGesture -> {
                onMapDragStart()
            }
            !cameraPositionState.isMoving && newPositionTuple != null && isDragGesture -> {
                onMapPositionUpdate(newPositionTuple, true)
            }
        }
    }
}

private fun setInitialCameraPosition(
    state: LocationPickerMapState,
    cameraPositionState: CameraPositionState
) {
    // This is only called from the rememberSaveable init above. It sets the position directly,
    // without animation, before the map first draws, using the default zoom level.
    cameraPositionState.position = CameraPosition.fromLatLngZoom(
        state.initialPoint.toLatLng(),
        ZoomLevel.DEFAULT.level
    )
}

/**
 * The bar is a clickable row styled like a search field and holds no editable text. Tapping it
 * only invokes onClick, which the prompt turns into onEditTextClick.
 */
@Composable
private fun MockedSearchBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    isError: Boolean,
    onClick: () -> Unit
) {

    val colors = AppTheme.getColors()
    // The interaction source is remembered so the ripple state persists across recompositions of
    // the row.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.surfaceSecondary())
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = colors.rippleColor()
                ),
                enabled = enabled,
                onClick = onClick
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            tint = colors.iconPrimary(),
            contentDescription = null
        )
        TextWithSuffix(
            suffix = parseFirstNumber(text),
            text = if (isError) {
                stringResource(R.string.my_places_error_getting_address)
            } else {
                text
            },
            color = if (isError) {
                colors.textError()
            } else {
                colors.textPrimary()
            },
            style = AppTheme.getTypography().body()
        )
    }
}
