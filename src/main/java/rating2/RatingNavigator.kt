/*
 * Navigation actions the rating screen needs, kept behind an interface.
 */
package rating2

import evsavia.EvsaViaAction

interface RatingNavigator {
    fun openAddComment(comment: String?)
    fun showEvsaVia(evsaViaAction: EvsaViaAction)
}
