package imagescale

/**
 * How a loaded image is sized to its view: fitted whole inside it, or left to the loader to choose
 * from the view's content scale.
 */
enum class ImageScale {
    AUTO,
    FIT,
}
