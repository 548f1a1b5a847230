/*
 * Internal marker type declaring no members beyond those of StatefulView.
 */
package ixdenia.rechargeoptions

import app.ui.base.StatefulView

internal interface RechargeOptionsDestination : StatefulView
