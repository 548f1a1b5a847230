/*
 * Maps API preference groups and their options to domain objects.
 */
package app.preferences

import galviNix.PreferenceOption
import galviNix.PreferenceOptionGroup

/**
 * Group order and option order are preserved, and an empty input gives an empty list.
 */
internal fun List<PreferencesOptionsApiModel>.toDomain(): List<PreferenceOptionGroup> =
    map { preferenceGroup ->
        PreferenceOptionGroup(
            key = preferenceGroup.key,
            name = preferenceGroup.name,
            options = preferenceGroup.options.map {
                PreferenceOption(
                    key = it.key,
                    name = it.name
                )
            }
        )
    }
