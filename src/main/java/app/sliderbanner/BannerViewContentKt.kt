/*
 * Treats banner contents as equal when body and style match; two nulls match.
 */
package app.sliderbanner

fun BannerViewContent?.areContentsEqual(another: BannerViewContent?): Boolean {
    return this?.body == another?.body && this?.style == another?.style
}
