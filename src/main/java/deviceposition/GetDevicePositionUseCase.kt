package deviceposition

/** GetDevicePositionUseCase under the name the screens importing it from here use. */
typealias GetDevicePositionUseCase = devicePosition.GetDevicePositionUseCase
