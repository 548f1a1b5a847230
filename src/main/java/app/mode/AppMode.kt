/*
 * Declares an enumeration whose only constant is NEW.
 */
package app.mode

enum class AppMode {
    NEW
}
