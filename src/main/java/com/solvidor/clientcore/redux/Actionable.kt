package com.solvidor.clientcore.redux

/**
 * What an Action may carry as its body: every action, event and request of the client core.
 */
interface Actionable

/**
 * One step of dispatch: takes an action and hands back the action that went through.
 */
typealias Dispatch = (Action<*>) -> Action<*>

/**
 * Wraps the next Dispatch; compose() chains several, the first outermost.
 */
typealias Middleware = (Dispatch) -> Dispatch

/**
 * Body of the action that stands for "nothing to reduce".
 */
object UnitActionBody : Actionable

/**
 * The action reducers skip: a middleware that swallows an action hands this back.
 */
val unitAction: Action<UnitActionBody> = Action(UnitActionBody)
