/*
 * Immutable toolbar avatar state; the defaults mean no avatar, no badge, no bubble and development
 * mode off.
 */
package com.cydaza.rider.presentation.toolbar

data class ToolbarAvatarUIModel(
    val avatarUrl: String? = null,
    val corpBadgeVisible: Boolean = false,
    val bubbleImportanceLevel: ToolbarView.BubbleImportanceLevel? = null,
    val isDevelopmentMode: Boolean = false
)
