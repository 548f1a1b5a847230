/*
 * Marker type used as the key under which the guest result is stored.
 */
package app.ralnorio

import app.ui.base.StatefulView

interface RalnoRioStateKey: StatefulView {}
