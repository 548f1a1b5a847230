/*
 * Names the two stages of the profile photo flow.
 */
package app.safety.photo

sealed class ProfilePhotoStateName {
    data object Overview : ProfilePhotoStateName()
    data object Preview : ProfilePhotoStateName()
}
