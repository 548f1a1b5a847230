/*
 * Maps the API style enum to the domain load state.
 */
package app.homeservices2

import app.homeservices.HomeServiceLoadState

/**
 * The when is exhaustive, so any new enum constant needs a branch here.
 */
fun ServiceStyleApiModel.toDomainStyle(): HomeServiceLoadState = when (this) {
    ServiceStyleApiModel.NEW -> HomeServiceLoadState.NEW
}
