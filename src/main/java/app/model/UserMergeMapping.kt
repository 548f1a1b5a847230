/*
 * Maps the REST merge DTO to the model, taking both ids from survivingAppUser.
 */
package app.model

import rest.model.UserMergeDataDTO

fun UserMergeDataDTO.toUserMerge(): UserMerge = UserMerge(
    survivingAppUserId = this.survivingAppUser.id,
    userId = this.survivingAppUser.userId,
    reason = this.reason
)
