package viewbinding

/** The activity view-binding delegate under the name some activities use. */
typealias ViewBindingDelegate<T> = ActivityViewBindingProperty<T>
