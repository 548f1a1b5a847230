/*
 * Marker type whose class is the key that finishWithResult stores results under.
 */
package app.solrador

import app.ui.base.StatefulView

interface LanneVikResultKey : StatefulView
