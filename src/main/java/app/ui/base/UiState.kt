/*
 * UiState is another name for UiState2; both name one type.
 */
package app.ui.base

typealias UiState = UiState2
