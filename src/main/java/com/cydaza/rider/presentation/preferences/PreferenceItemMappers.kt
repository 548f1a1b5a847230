/*
 * Converts preference items in two steps. toPreferenceItem turns a galviNix domain item into the
 * presentation PreferenceItem, and toViewModel turns that item into a PreferenceUI whose state
 * type sets how the row behaves. Title, subtitle and options pass through both steps unchanged,
 * and the kind of item alone picks the state.
 */
package com.cydaza.rider.presentation.preferences

import app.preference.PreferenceState
import app.preference.PreferenceUI
import galviNix.PreferenceItem as RidePreferenceItem

/**
 * The when is exhaustive over the sealed class, so adding a kind fails to compile until it is
 * mapped here. Music becomes a region selection, climate a toggle, call disabled and doors hidden,
 * so the active flag reaches PreferenceUI only for music and climate.
 */
fun PreferenceItem.toViewModel(): PreferenceUI = when (val item: PreferenceItem = this) {
    is PreferenceItem.MusicItem -> PreferenceUI(
        type = PreferenceState.RegionSelection(
            isActivated = item.isActive(),
            hasRadioSelected = item.getRadioStation() != null,
            regionId = item.getRegionId()!!
        ),
        title = item.getTitleText(),
        subtitle = item.getSubtitleText(),
        option = item.getOptions()
    )
    is PreferenceItem.ClimaItem -> PreferenceUI(
        type = PreferenceState.Toggle(
            isActivated = item.isActive()
        ),
        title = item.getTitleText(),
        subtitle = item.getSubtitleText(),
        option = item.getOptions()
    )
    is PreferenceItem.CallItem -> PreferenceUI(
        type = PreferenceState.Disabled(),
        title = item.getTitleText(),
        subtitle = item.getSubtitleText(),
        option = item.getOptions()
    )
    is PreferenceItem.DoorsItem -> PreferenceUI(
        type = PreferenceState.Hidden(),
        title = item.getTitleText(),
        subtitle = item.getSubtitleText(),
        option = item.getOptions()
    )
}

/**
 * A music item with a null regionId throws NullPointerException here, before any MusicItem is
 * built. AcPreferenceItem maps to ClimaItem and OpenDoorPreferenceItem maps to DoorsItem.
 */
fun RidePreferenceItem.toPreferenceItem(): PreferenceItem = when (val item = this) {
    is RidePreferenceItem.MusicPreferenceItem -> PreferenceItem.MusicItem(
        title = item.title,
        subtitle = item.subtitle,
        isIconActive = item.isActive,
        options = item.options,
        radioStation = item.radioStation,
        regionId = item.regionId!!
    )
    is RidePreferenceItem.AcPreferenceItem -> PreferenceItem.ClimaItem(
        title = item.title,
        subtitle = item.subtitle,
        isIconActive = item.isActive,
        options = item.options
    )
    is RidePreferenceItem.CallPreferenceItem -> PreferenceItem.CallItem(
        title = item.title,
        subtitle = item.subtitle,
        isIconActive = item.isActive,
        options = item.options
    )
    is RidePreferenceItem.OpenDoorPreferenceItem -> PreferenceItem.DoorsItem(
        title = item.title,
        subtitle = item.subtitle,
        isIconActive = item.isActive,
        options = item.options
    )
}
