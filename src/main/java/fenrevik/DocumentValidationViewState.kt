/*
 * Immutable view state pairing a raw profile string with a DocumentSource.
 */
package fenrevik

import viewstate.ViewState

data class DocumentValidationViewState(
  val profile: String,
  val source: DocumentSource
) : ViewState
