/*
 * Models one row of the preferences list as a sealed set of four kinds: music, doors, call and
 * climate. Each kind fixes its own pair of icon drawables and passes the title, subtitle, active
 * flag and options up to the shared base. The base exposes this state in two ways: through getters
 * that the mappers read, and through the SectionItem properties icon, title and subtitle, where
 * the active flag decides which drawable is shown.
 */
package com.cydaza.rider.presentation.preferences

import app.imageloader.TextWrapper
import app.section.ImageResource
import app.section.SectionItem
import com.cydaza.rider.R
import galviNix.PreferenceOption

/**
 * radioStation and regionId default to null, so only MusicItem ever sets them.
 */
sealed class PreferenceItem(
    private val iconOnResId: Int,
    private val iconOffResId: Int,
    private val titleText: String,
    private var subtitleText: String,
    private var isActive: Boolean,
    private var options: List<PreferenceOption>,
    private var radioStation: String? = null,
    private var regionId: String? = null
) : SectionItem {

    /**
     * regionId is a non-null String here, so a MusicItem always holds a region even though the
     * base field is nullable.
     */
    class MusicItem(
        title: String,
        subtitle: String,
        isIconActive: Boolean,
        options: List<PreferenceOption>,
        radioStation: String?,
        regionId: String
    ) : PreferenceItem(R.drawable.ic_music_active,
        R.drawable.ic_music_default,
        title,
        subtitle,
        isIconActive,
        options,
        radioStation,
        regionId)

    class DoorsItem(
        title: String,
        subtitle: String,
        isIconActive: Boolean,
        options: List<PreferenceOption>
    ) : PreferenceItem(R.drawable.ic_doors_active,
        R.drawable.ic_doors_default,
        title,
        subtitle,
        isIconActive,
        options)

    class CallItem(
        title: String,
        subtitle: String,
        isIconActive: Boolean,
        options: List<PreferenceOption>
    ) : PreferenceItem(R.drawable.ic_call_active,
        R.drawable.ic_call_default,
        title,
        subtitle,
        isIconActive,
        options)

    class ClimaItem(
        title: String,
        subtitle: String,
        isIconActive: Boolean,
        options: List<PreferenceOption>
    ) : PreferenceItem(R.drawable.ic_clima_active,
        R.drawable.ic_clima_default,
        title,
        subtitle,
        isIconActive,
        options)

    fun isActive(): Boolean = isActive

    fun getRadioStation(): String? {
        return radioStation
    }

    fun getRegionId(): String? {
        return regionId
    }

    fun getTitleText(): String {
        return titleText
    }

    fun getSubtitleText(): String {
        return subtitleText
    }

    fun getOptions(): List<PreferenceOption> = options

    /**
     * Recomputed on each read from isActive. For a MusicItem, true gives ic_music_active and false
     * gives ic_music_default.
     */
    override val icon: ImageResource get() {
        return if (isActive)
            ImageResource(iconOnResId) else
            ImageResource(iconOffResId)
    }

    /**
     * Each read wraps the stored text in a new TextWrapper.
     */
    override val title: TextWrapper get() {
        return TextWrapper(titleText)
    }

    override val subtitle: TextWrapper get() {
        return TextWrapper(subtitleText)
    }
}
