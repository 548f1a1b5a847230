/*
 * Contract the presenter uses to push a freshly loaded item list to the screen.
 */
package admin

import admin2.AdminItem
import app.ui.base.StatefulView

interface AdminListView : StatefulView {
    fun showItems(items: List<AdminItem>)
}
