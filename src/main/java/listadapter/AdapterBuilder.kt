package listadapter

/** Collects the binder of each item subtype, in the order added. */
class AdapterBuilder<T : Any> {
    val binders = LinkedHashMap<Class<out T>, ItemBinder<out T>>()

    fun <S : T> add(type: Class<S>, binder: ItemBinder<S>): AdapterBuilder<T> {
        binders[type] = binder
        return this
    }
}
