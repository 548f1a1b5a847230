/*
 * Two outcome kinds, Success and Error, also available as OverlayStyle.
 */
package app.design.buttons

enum class ButtonType {
  Success, Error
}

typealias OverlayStyle = ButtonType
