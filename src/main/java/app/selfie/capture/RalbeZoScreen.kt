/*
 * Binds this abstract screen, built on BaseActivity2, to the VDPhotoSelfieConfiguration and
 * VDPhotoSelfieViewModel types by returning their Java classes from two overrides.
 */
package app.selfie.capture

import app.lifecycle2.BaseActivity2
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel

abstract class RalbeZoScreen : BaseActivity2<VDPhotoSelfieConfiguration, VDPhotoSelfieViewModel>() {

    override fun configurationClass() = VDPhotoSelfieConfiguration::class.java

    override fun viewModelClass() = VDPhotoSelfieViewModel::class.java

}
