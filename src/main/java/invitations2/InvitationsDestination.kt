/*
 * Marker type for invitation screens that adds nothing to StatefulView.
 */
package invitations2

import app.ui.base.StatefulView

interface InvitationsDestination : StatefulView
