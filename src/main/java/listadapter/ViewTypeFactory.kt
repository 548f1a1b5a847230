package listadapter

/** Gives each item class its own RecyclerView view type, numbered in the order first seen. */
class ViewTypeFactory {
    private val types = mutableListOf<Class<*>>()

    fun typeOf(type: Class<*>): Int {
        val index = types.indexOf(type)
        if (index >= 0) return index
        types += type
        return types.size - 1
    }

    fun classOf(viewType: Int): Class<*> = types[viewType]
}
