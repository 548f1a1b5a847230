/*
 * Fits OTP delivery to the PermissionRequester contract. Requesting permission sends a code,
 * requesting settings sends a voice code, and the results are the codes emitted on the shared
 * ValtaTixStream. Granted is true only when the remote WHATSAPP_OTP flag is on and the data source
 * also reports OTP enabled.
 */
package whatsapp.otp

import app.location.permissions.PermissionRequester
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class OtpRepository(
  private val dataSource: OtpDataSource,
  private val remoteSettingsResource: RemoteSettingsRepository,
  private val valtaTixStream: ValtaTixStream,
) : PermissionRequester {

  override fun requestPermission(): b_2 {
    return dataSource.requestCode()
  }

  override fun requestSettings(): b_2 {
    return dataSource.requestVoiceCode()
  }

  /**
   * The flag is read only on subscription; when it is off, the data source is never asked.
   */
  override fun isGranted(): a0_2<Boolean> {
    return a0_2
      .fromCallable { remoteSettingsResource.getBooleanSetting(RemoteSettingKey.WHATSAPP_OTP) }
      .flatMap { if (it) dataSource.observeOtpEnabled() else a0_2.just(false) }
  }

  override fun watchResult(): r_2<String> {
    return valtaTixStream.getCodes()
  }

}
