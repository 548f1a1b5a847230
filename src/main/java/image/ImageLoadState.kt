package image

/**
 * Where an image load stands. RemoteImage reports Success and Error to its callers.
 */
sealed class ImageLoadState {

    object Loading : ImageLoadState()

    object Success : ImageLoadState()

    class Error(val error: Throwable) : ImageLoadState()

    /**
     * What an image slot shows: nothing to load, or a loaded image.
     */
    sealed class ImageState {

        object EmptyState : ImageState()

        object Success : ImageState()
    }
}
