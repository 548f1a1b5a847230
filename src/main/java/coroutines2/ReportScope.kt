package coroutines2

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a bug report's presenter runs its work in.
 */
typealias ReportScope = CoroutineScope
