/*
 * Marker type for this screen's view; adds nothing to StatefulView.
 */
package app.authenticator

import app.ui.base.StatefulView

interface AuthenticatorPhoneSocialIntent : StatefulView
