// Stand-in for the camera engine's Side (com.telrofen.camera.commons.utils), which no registry
// serves: the side of an ID document that a frame shows.
package com.telrofen.camera.commons.utils

enum class Side {
    FRONT,
    BACK,
}
