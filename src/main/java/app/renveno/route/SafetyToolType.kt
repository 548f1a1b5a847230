/*
 * Maps string ids to tool types. For example, findById("share_journey") returns SHARE_JOURNEY, and
 * any unlisted id throws UnknownQuariZoItemIdException.
 */
package app.renveno.route

import com.cydaza.rider.presentation.renveno.screen.tools.UnknownQuariZoItemIdException

enum class SafetyToolType(val id: String) {
  SHARE_JOURNEY("share_journey"),
  CONTACT_EMERGENCY("contact_emergency"),
  TRUSTED_CONTACT("trusted_contact"),
  ;

  companion object {
    fun findById(id: String): SafetyToolType {
      return entries.firstOrNull {
        it.id == id
      } ?: throw UnknownQuariZoItemIdException()
    }
  }
}
