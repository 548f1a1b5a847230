package avatar2

/** Different types of image masks to use for displaying an avatar. */
enum class AvatarMask {
  /**
   * NONE is the default mask in AvatarImageState.
   */
  NONE,
  CIRCLE
}
