/*
 * Draws an ad by branching on the AdvertisementState subtype. Banner data goes to
 * AdvertisementBanner with the caller's padding applied directly; an AdMob unit goes to
 * AdmobNativeBannerView inside a Column, with its padding held in remembered state that the load
 * callback fills in.
 */
package advertisement2

import ads.nativebanner.AdmobNativeBannerView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AdvertisementView(
    modifier: Modifier = Modifier,
    state: AdvertisementState,
    paddingValues: PaddingValues = PaddingValues(),
    onBannerAction: (AdvertisementBannerUIData) -> Unit = {},
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) = when (state) {
    is AdvertisementState.MediaAdvertisement -> {
        // Taps report the banner data through onBannerAction; onClick and onDismiss go unused in
        // this branch.
        AdvertisementBanner(
            modifier = modifier.padding(paddingValues),
            data = state.advertisement,
            onClick = onBannerAction
        )
    }

    is AdvertisementState.AdmobBanner -> {
        // The outer padding is only applied once the native banner has loaded
        val computedPadding = remember { mutableStateOf(PaddingValues(0.dp)) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            AdmobNativeBannerView(
                unitId = state.adUnitId,
                padding = computedPadding.value,
                customTargeting = state.segmentationValues,
                onAdLoaded = remember(paddingValues, onClick) {
                    {
                        // The padding state is remembered without keys, so a later change to
                        // paddingValues reaches the view only when this callback runs again.
                        computedPadding.value = paddingValues
                        onClick()
                    }
                },
                onAdFailed = onDismiss
            )
        }
    }
}
