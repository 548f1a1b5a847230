package com.cydaza.rider.domain.support

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class HelpTicketCounter(
  val unreadCount: Int = 0
) : Keyed<String> {

  override val key: String get() {
    return REPOSITORY_KEY
  }

  val hasUnreadMessage: Boolean
    get() = unreadCount > 0

  companion object {

    const val REPOSITORY_KEY = "help_ticket_counter"

    const val MENU_HELP_ID = "help"

    fun createDefault(): HelpTicketCounter {
      return HelpTicketCounter(0)
    }
  }
}
