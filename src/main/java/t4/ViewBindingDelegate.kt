package t4

/** ViewBindingDelegate under the name the screens importing it from here use. */
typealias ViewBindingDelegate<T> = viewbinding.ViewBindingDelegate<T>
