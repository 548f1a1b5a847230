/*
 * Stores one journey id in private shared preferences under the key "id" and reads it back,
 * mapping a missing value to null.
 */
package jalnoria

import android.content.Context
import android.content.SharedPreferences
import journey.JourneyStorage

internal class JalnoRiaStorage(context: Context) : JourneyStorage {

  companion object {
    // Stored default meaning that no journey id has been saved
    private const val EMPTY_JOURNEY = "empty_journey"
  }

  private val preferences = context.getSharedPreferences("finish_picture_storage", Context.MODE_PRIVATE)

  override fun clearJourney(journeyId: String) {
    preferences.edit().putString("id", journeyId).commit()
  }

  override fun getCurrentJourneyId(): String? {
    // A missing key yields the sentinel, so both an absent entry and a stored sentinel return
    // null.
    val id = preferences.getString("id", EMPTY_JOURNEY)
    return if (id != EMPTY_JOURNEY) id else null
  }
}
