/*
 * Converts user preferences between the domain Preferences and the API model in both directions.
 */
package app.preferences

import galviNix.Preferences
import galviNix.RadioStation

internal fun Preferences.toApiModel() =
    PreferencesApiModel(
        music = music,
        call = call,
        ac = ac,
        openDoor = openDoor,
        radioStations = radioStations.map {
            RadioStationApiModel(
                regionId = it.regionId,
                name = it.frequency,
                frequency = it.frequency
            )
        },
        other = other
    )

/**
 * Null and "" both give null, while a blank string such as " " is kept.
 */
internal fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this

/**
 * Empty strings from the API become null here, and each station's name is dropped, keeping only
 * regionId and frequency.
 */
internal fun PreferencesApiModel.toDomain() =
    Preferences(
        music = music.nullIfEmpty(),
        call = call.nullIfEmpty(),
        ac = ac.nullIfEmpty(),
        openDoor = openDoor.nullIfEmpty(),
        radioStations = radioStations.map { RadioStation(it.regionId, it.frequency) },
        other = other.nullIfEmpty()
    )
