package com.talbetro.vddocumentcapture.document

import androidx.annotation.Keep

/**
 * Enum with the two different document faces, that can be captured. <br></br>
 */
@Keep
enum class DocumentFace {
	/**
	 * Saved by ordinal, so reordering these constants changes the face restored.
	 */
	OBVERSE,
	REVERSE
}
