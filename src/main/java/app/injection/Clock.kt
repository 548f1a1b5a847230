package app.injection

typealias Clock = time.Clock
