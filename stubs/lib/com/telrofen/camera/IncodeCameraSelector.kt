// Stand-in for the camera engine's IncodeCameraSelector (com.telrofen.camera), which no registry
// serves: which lens the camera opens.
package com.telrofen.camera

class IncodeCameraSelector(val facing: Facing = Facing.BACK) {

    // lensFacing follows CameraX's CameraSelector.LENS_FACING_* values.
    enum class Facing(val lensFacing: Int) {
        FRONT(0),
        BACK(1),
    }
}
