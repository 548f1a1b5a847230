/*
 * Lists the actions a capture screen can emit; only ShowUploadError carries data, the path of the
 * failed file.
 */
package mibenix.capture

import app.mvi.UiAction

sealed class MibeNixCaptureAction : UiAction {
    data object OpenCamera : MibeNixCaptureAction()
    data object RequestPermission : MibeNixCaptureAction()
    data object ShowCaptureError : MibeNixCaptureAction()
    data class ShowUploadError(val filePath: String) : MibeNixCaptureAction()
    data object GoBack : MibeNixCaptureAction()
    data object OpenSetting : MibeNixCaptureAction()
}
