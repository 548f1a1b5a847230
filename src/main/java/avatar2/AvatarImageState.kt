/*
 * Describes how an avatar image is shown: source URI, animation, size resource, optional
 * background color and mask. Its Builder's setters each replace the held state with a modified
 * copy and return the builder, so calls can be chained before build.
 */
package avatar2

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import avatar.AvatarDefaults

data class AvatarImageState(
  val uri: Uri? = null,
  val shouldAnimate: Boolean = true,
  @DimenRes val avatarSize: Int = AvatarDefaults.avatarSize,
  // Color for the background of the avatar.
  @ColorInt val backgroundColor: Int? = null,
  val mask: AvatarMask = AvatarMask.NONE
) {
  class Builder() {
    var state: AvatarImageState = AvatarImageState()
    fun setUri(uri: String?) = apply { state = state.copy(uri = uri?.let { Uri.parse(it) }) }
    fun setShouldAnimate(shouldAnimate: Boolean) = apply {
      state = state.copy(shouldAnimate = shouldAnimate)
    }
    fun setAvatarSize(@DimenRes avatarSize: Int?) = apply {
      // A null size falls back to the default size instead of being stored as null.
      state = state.copy(avatarSize = avatarSize ?: AvatarDefaults.avatarSize)
    }
    fun setBackgroundColor(@ColorInt color: Int) = apply { state = state.copy(backgroundColor = color) }
    fun setMask(mask: AvatarMask) = apply { state = state.copy(mask = mask) }
    fun build() = this.state
  }
}
