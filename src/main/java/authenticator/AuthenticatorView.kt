/*
 * Merges UpdateListener and StatefulView into one interface without adding members.
 */
package authenticator

import app.distribution.factories.UpdateListener
import app.ui.base.StatefulView

interface AuthenticatorView : UpdateListener, StatefulView
