/*
 * Wraps a String or a drawable id in the matching ImageSource subtype.
 */
package app.imageloader

fun String.asUrl(): ImageSource.UrlSource {
    return ImageSource.UrlSource(this)
}
fun Int.asResource(): ImageSource.ResourceSource {
    return ImageSource.ResourceSource(this)
}
