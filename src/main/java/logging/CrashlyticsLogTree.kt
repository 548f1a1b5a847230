/*
 * A second name for CrashlyticsLogger; either name refers to one type.
 */
package logging

typealias CrashlyticsLogTree = CrashlyticsLogger
