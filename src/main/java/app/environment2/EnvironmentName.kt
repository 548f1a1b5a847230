package app.environment2

typealias EnvironmentName = com.cydaza.rider.data.environments.EnvironmentName
