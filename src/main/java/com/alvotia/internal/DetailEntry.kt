package com.alvotia.internal

/**
 * Type of ConfigPayloadHolder.detailEntries. Nothing in the tree fills or reads that field, so the
 * class carries no members yet.
 */
class DetailEntry
