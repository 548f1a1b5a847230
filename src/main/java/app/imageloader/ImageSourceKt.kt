package app.imageloader

/**
 * Wraps the string unchanged; no URL format is checked.
 */
fun String.asUrl(): ImageSource.Url {
    return ImageSource.Url(this)
}
fun Int.asResource(): ImageSource.Resource {
    return ImageSource.Resource(this)
}
