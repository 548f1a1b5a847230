package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Rank of the ID a workflow module works on: the first (primary) ID, or the second or third one
 * the workflow asks for. The server sends it by its name.
 */
enum class IdRank {
    PRIMARY,
    SECONDARY,
    THIRD
}
