/*
 * Retrofit endpoints that read and update the emergency contact. Both return the contact model as
 * a Single.
 */
package com.cydaza.rider.data.miraTor

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import contact.api.ContactApiModel as TrustedContact
import unnamed.TrustedContactRequest
import io.reactivex.Single as u1h

interface MiraTorApiDefinition {

  @GET("/rider/api/v1/user/emergency_contact")
  fun getMiraTor(): u1h<TrustedContact>

  /**
   * This path has no leading slash, unlike the GET above, so Retrofit resolves it against the base
   * URL's path rather than the host root.
   */
  @PATCH("rider/api/user")
  fun updateMiraTor(@Body request: TrustedContactRequest): u1h<TrustedContact>
}
