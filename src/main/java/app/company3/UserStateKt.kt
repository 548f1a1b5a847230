package app.company3

// Unknown raw names fall back to ACTIVE.
fun String.fromRawName(): UserState {
    // Matching is exact and case-sensitive, so "Active" also yields ACTIVE.
    return UserState.entries.firstOrNull { it.rawName == this } ?: UserState.ACTIVE
}
