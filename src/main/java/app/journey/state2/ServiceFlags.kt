package app.journey.state2

import app.journey3.CallsSetting

// Keys that don't map to a known setting are dropped
@Suppress("UNCHECKED_CAST")
fun Map<String, Boolean>.toServiceFlags(): Map<CallsSetting, Boolean> =
    mapKeys { CallsSetting.fromValue(it.key) }
        .filterKeys { it != null } as Map<CallsSetting, Boolean>
