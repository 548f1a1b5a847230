// Stand-in for the camera engine's IncodeCameraState (com.telrofen.camera), which no registry
// serves: the state of the camera device.
package com.telrofen.camera

sealed class IncodeCameraState {

    object NotInitialized : IncodeCameraState()

    class Initialized(val facing: IncodeCameraSelector.Facing) : IncodeCameraState()

    class Error(val exception: Throwable) : IncodeCameraState()
}
