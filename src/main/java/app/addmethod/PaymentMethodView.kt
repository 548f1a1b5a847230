/*
 * Lets the presenter drive the add-method screen through three result states: uploading, success
 * and error.
 */
package app.addmethod

import app.ui.base.StatefulView
import com.cydaza.rider.presentation.payment.method.ResultConfig

interface PaymentMethodView : StatefulView {

    fun showUploading(uploadingConfig: ResultConfig.UploadingConfig)
    fun showSuccess(successConfig: ResultConfig.SuccessConfig)
    fun showError(errorConfig: ResultConfig.ErrorConfig)

}
