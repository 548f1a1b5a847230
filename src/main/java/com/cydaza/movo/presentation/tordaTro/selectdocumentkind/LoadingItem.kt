package com.cydaza.movo.presentation.tordaTro.selectdocumentkind

/**
 * The loading placeholder row of the document kind list, drawn by LoadingRenderer.
 */
object LoadingItem
