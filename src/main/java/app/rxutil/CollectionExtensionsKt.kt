package app.rxutil

/**
 * Convert a standard [Collection] to an [ObservableList].
 *
 * @param T collection class type
 * @receiver the source collection
 * @return transformed [ObservableList]
 */
@Suppress("unused")
fun <T> Collection<T>.toObservableList(): ObservableList<T> = ObservableArrayList(this)
