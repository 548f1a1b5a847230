@file:JvmName("ConditionalRunnerCalls")

package com.alvotia.internal

/**
 * The form in which the Kotlin callers post a block through a gate: ConditionalRunnerKt.tryPost,
 * which runs it on the gate's executor only while the gate's phase is active.
 */
fun tryPost(gate: ActionGate, task: Task): Boolean = ConditionalRunnerKt.tryPost(gate, task)
