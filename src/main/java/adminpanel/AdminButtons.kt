package adminpanel

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The admin screens' floating buttons: one adds an entry, the other clears them all.
 */
interface AdminButtons {
    val addButton: FloatingActionButton
    val nukeButton: FloatingActionButton
}
