// Stand-in for Coil's GIF module (coil-gif, not served): the opacity an animated frame's
// transformation leaves, which the post-processor reports to the platform.
package r0

enum class Transparency {
    /** The platform's own opacity of the frame stands. */
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
