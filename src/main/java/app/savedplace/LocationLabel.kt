/*
 * Label analytics values; OTHER also stands in for null labels.
 */
package app.savedplace

enum class LocationLabel(val value: String) {
    HOME("home"),
    WORK("work"),
    OTHER("other");

}
