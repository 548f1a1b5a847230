/*
 * Paging options for call legs; @JvmOverloads lets Java callers pass only the leading arguments.
 */
package com.solvidor.clientcore.core.api.models

data class GetCallLegsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null
) : GetPageParameters
