package app.environment2

typealias Environment = Environment2
