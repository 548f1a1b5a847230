/*
 * Copies a MoreInfoDto's email, code and password into the reset body.
 */
package auth.passwordrecovery

import app.banner.network.MoreInfoDto

fun MoreInfoDto.toResetPasswordApiModel() = ResetPasswordApiModel(email, code, password)
