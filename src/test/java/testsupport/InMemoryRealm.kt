package testsupport

import android.content.Context
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.internal.OsResults
import io.realm.internal.OsSharedRealm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callConstructor

/**
 * Realm's storage engine is a native library built for Android devices only, which the JVM host can't load: the
 * default Realm, its queries and results keep the objects in memory instead (one store per started application),
 * with the calls the old generation's user cache makes (datasource/cache/UserLocalDataStoreImpl); see OldAppHost.
 */
@Implements(Realm::class)
class InMemoryRealm : InMemoryBaseRealm() {
    companion object {
        private val tables = mutableMapOf<Class<*>, MutableList<Any>>()
        private var app: Context? = null
        private val realm by lazy { callConstructor(Realm::class.java, from(OsSharedRealm::class.java, null)) }

        @JvmStatic @Implementation
        fun init(context: Context) = synchronized(tables) {
            if (app !== context.applicationContext) tables.clear()
            app = context.applicationContext
        }

        @JvmStatic @Implementation
        fun getDefaultInstance(): Realm = realm

        fun rows(type: Class<*>) = synchronized(tables) { tables.getOrPut(type) { mutableListOf() } }
    }

    @Implementation override fun __constructor__(shared: OsSharedRealm?) = Unit
    @Implementation fun <E> createObject(type: Class<E>): E = type.getDeclaredConstructor().newInstance().also { rows(type).add(it as Any) }
    @Implementation fun <E> where(type: Class<E>): RealmQuery<E> =
        callConstructor(RealmQuery::class.java, from(Realm::class.java, realm), from(Class::class.java, type)) as RealmQuery<E>

    /** A query: the model's rows whose named field equals each value given; an unknown field is refused, as Realm does. */
    @Implements(RealmQuery::class)
    class Query {
        @RealObject lateinit var query: RealmQuery<Any>
        private lateinit var type: Class<*>
        private val conditions = mutableListOf<Pair<java.lang.reflect.Field, Any?>>()

        @Implementation fun __constructor__(realm: Realm, type: Class<*>) { this.type = type }
        @Implementation fun equalTo(field: String, value: String?) = where(field, value)
        @Implementation fun equalTo(field: String, value: java.lang.Boolean?) = where(field, value)
        @Implementation fun findFirst(): Any? = matches().firstOrNull()
        @Implementation fun findAll(): RealmResults<*> = callConstructor(RealmResults::class.java, from(Class.forName("io.realm.BaseRealm"), realm),
            from(OsResults::class.java, null), from(Class::class.java, type)).also { Shadow.extract<Results>(it).let { r -> r.type = type; r.items = matches() } }

        private fun where(name: String, value: Any?): RealmQuery<Any> {
            val field = generateSequence<Class<*>>(type) { it.superclass }.firstNotNullOfOrNull { c -> c.declaredFields.find { it.name == name } }
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${type.simpleName}'.")
            conditions += field.apply { isAccessible = true } to value
            return query
        }

        private fun matches() = rows(type).toList().filter { row -> conditions.all { (field, value) -> field.get(row) == value } }
    }

    /** Query results: clear() deletes their rows from the store. */
    @Implements(className = "io.realm.OrderedRealmCollectionImpl")
    class Results {
        lateinit var type: Class<*>
        var items: List<Any> = emptyList()

        @Implementation fun iterator(): MutableIterator<Any> = items.toMutableList().iterator()
        @Implementation fun size() = items.size
        @Implementation fun clear() { rows(type).removeAll { r -> items.any { it === r } }; items = emptyList() }
    }

    /** A user's linked list: deleteAllFromRealm() deletes its rows from the store and empties it. */
    @Implements(RealmList::class)
    class Links {
        @RealObject lateinit var list: RealmList<Any>

        @Implementation fun deleteAllFromRealm() { list.forEach { item -> rows(item.javaClass).removeAll { it === item } }; list.clear() }
    }
}

/** Realm's base class, created with no native shared Realm ([InMemoryRealm]). */
@Implements(className = "io.realm.BaseRealm")
open class InMemoryBaseRealm {
    @Implementation open fun __constructor__(shared: OsSharedRealm?) = Unit
    @Implementation fun beginTransaction() = Unit
    @Implementation fun commitTransaction() = Unit
}
