package app.di.client

import app.asset2.AssetReference
import app.state2.Action2

/**
 * Pending action that reopens the asset once the payment or documents flow it waited on is done.
 */
data class BenefitsGrid(val assetReference: AssetReference) : Action2
