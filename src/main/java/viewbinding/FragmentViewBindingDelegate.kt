package viewbinding

/** The fragment view binding delegate, as some fragments name it. */
typealias FragmentViewBindingDelegate<T> = FragmentViewBindingProperty<T>
