/*
 * Two ContactResult outcomes: a successful add and a successful delete.
 */
package com.cydaza.rider.presentation.my_account

import com.cydaza.rider.presentation.result.ContactResult

enum class MiraTorResult : ContactResult {
    ADD_SUCCESS, DELETE_SUCCESS
}
