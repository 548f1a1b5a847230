package com.cydaza.rider.domain.suggestion

import app.cache.Keyed
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import place.search.IdentityProvider

@DontObfuscate
data class SuggestedLocation(val title: String?,
                             val subtitle: String?,
                             val locationIdentifier: String?,
                             var source: IdentityProvider?,
                             val point: Point? = null,
                             val tag: String?,
                             val isPrivate: Boolean,
                             val isNumerable: Boolean
) : Keyed<String> {

  override val key: String get() {
    return locationIdentifier ?: tag!!
  }

  /**
   * Return the tag of a SuggestedLocation that can be HOME/WORK/OTHER or an empty string.
   */
  val favoriteTag: String
    get() {
      return when {
        isHome -> HOME
        isWork -> WORK
        isFavorite -> OTHER
        else -> ""
      }
    }

  fun hasLatLng(): Boolean {
    return point != null && point.isDifferentTo(Point.getZero())
  }

  val isFavorite: Boolean
    get() = source == IdentityProvider.USER

  val isAddHome: Boolean
    get() = tag == SuggestedLocation.ADD_HOME

  val isAddWork: Boolean
    get() = tag == SuggestedLocation.ADD_WORK

  val isHome: Boolean
    get() = tag == HOME

  val isWork: Boolean
    get() = tag == WORK

  val comesFromCydaza: Boolean
    get() = source == IdentityProvider.CYDAZA

  val comesFromClient: Boolean
    get() = source == IdentityProvider.CLIENT

  val comesFromGoogle: Boolean
    get() = source == IdentityProvider.GOOGLE

  private companion object {
    const val HOME = "home"
    const val WORK = "work"
    const val OTHER = "other"
    const val ADD_HOME = "add_home"
    const val ADD_WORK = "add_work"
  }
}
