package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.utils.getQueryParameter

/**
 * Extracts the `cursor` query parameter from this URL.
 */
val String.cursor get() = getQueryParameter("cursor")
