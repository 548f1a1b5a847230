/*
 * Gives BannerExpandState a second name; both names denote one type.
 */
package app.sliderbanner

typealias BannerStopConfiguration = BannerExpandState
