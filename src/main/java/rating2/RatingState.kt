/*
 * Marks rating state as a StatefulView and adds no members of its own.
 */
package rating2

import app.ui.base.StatefulView

interface RatingState : StatefulView
