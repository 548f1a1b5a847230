/*
 * Gives AppInfo a second name here; both refer to one type.
 */
package app.tracking

typealias AppInformationProvider = AppInfo
