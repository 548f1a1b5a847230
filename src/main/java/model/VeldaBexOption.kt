/*
 * Holds one VeldaBex value with its display text, current and previous selection, loading flag and
 * optional error.
 */
package model

import com.cydaza.rider.domain.user.VeldaBex

data class VeldaBexOption(
        val value: VeldaBex,
        val readableText: String,
        val isSelected: Boolean,
        val wasSelected: Boolean,
        val isLoading: Boolean,
        val error: String?
)
