/*
 * Declares a recharge confirmation model that only extends StatefulView and adds no members.
 */
package app.analytics.auth

import app.ui.base.StatefulView

internal interface RechargeConfirmationModel : StatefulView
