/*
 * Internal marker interface that adds no members to StatefulView.
 */
package app.authenticator4

import app.ui.base.StatefulView

internal interface AuthenticatorPhoneEvent : StatefulView
