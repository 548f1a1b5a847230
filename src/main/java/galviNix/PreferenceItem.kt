/*
 * Preference rows shown to the user, one subclass per preference kind, so callers can branch on
 * the concrete type. Subtitle, active flag, options and radio station can be changed after
 * creation; title and regionId cannot.
 */
package galviNix

sealed class PreferenceItem(
    val title: String,
    var subtitle: String,
    var isActive: Boolean,
    var options: List<PreferenceOption>,
    var radioStation: String? = null,
    val regionId: String? = null,
) {
    class AcPreferenceItem(title: String, subtitle: String, isActive: Boolean, options: List<PreferenceOption>) :
        PreferenceItem(title, subtitle, isActive, options)

    class CallPreferenceItem(title: String, subtitle: String, isActive: Boolean, options: List<PreferenceOption>) :
        PreferenceItem(title, subtitle, isActive, options)

    class OpenDoorPreferenceItem(title: String, subtitle: String, isActive: Boolean, options: List<PreferenceOption>) :
        PreferenceItem(title, subtitle, isActive, options)

    /**
     * Only this subclass passes a radio station and region; the other three subclasses leave both
     * null.
     */
    class MusicPreferenceItem(
        title: String,
        subtitle: String,
        isActive: Boolean,
        options: List<PreferenceOption>,
        radioStation: String?,
        regionId: String,
    ) : PreferenceItem(title, subtitle, isActive, options, radioStation, regionId)
}
