package com.alvotia.internal

import com.alvotia.AlvotiaOptions

/**
 * The client's options under the name the SDK's internal code uses.
 */
typealias ScanOptions = AlvotiaOptions
