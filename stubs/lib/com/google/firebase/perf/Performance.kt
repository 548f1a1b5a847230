// Stand-in for Firebase Performance's Kotlin accessor (firebase-perf is not served): Firebase.performance.
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
