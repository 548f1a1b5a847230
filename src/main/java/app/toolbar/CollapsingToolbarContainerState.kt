package app.toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Collapsing state backed by a lazy list.
 */
@Composable fun rememberLazyCollapsingState(
        state: LazyListState = rememberLazyListState()) = remember { LazyCollapsingContainerState(state) }

/**
 * Collapsing state backed by a scrollable container.
 */
@Composable fun rememberListCollapsingState(
        state: ScrollState = rememberScrollState()) = remember { ListCollapsingContainerState(state) }
