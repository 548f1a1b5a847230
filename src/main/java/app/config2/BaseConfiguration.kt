/*
 * Keeps a set of named settings for a subclass. Each setting has a default string and a validator,
 * and its current value is stored as a string that is parsed into the requested type when read.
 * The constructor calls initialize, where a subclass can register defaults, and then copies every
 * default into the current values. After that, values change only through setProperty, which
 * stores a value only when the validator chosen at registration accepts it. The load overloads
 * feed Bundle, Intent, SavedStateHandle or map entries through setProperty and skip protected
 * names, while the store overloads write the values back under a key prefixed with the namespace.
 */
package app.config2

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.config.parse.BooleanParser
import app.config.parse.ColorParser
import app.config.parse.DoubleParser
import app.config.parse.FloatParser
import app.config.parse.IntParser
import app.config.parse.LongParser
import app.config.parse.OrientationParser
import app.display.ScreenOrientation
import com.zenratro.config.IllegalColorValueException
import com.zenratro.config.InvalidDisplayOrientationException
import com.zenratro.config.PropertyNameNotFoundException
import java.util.Properties
import logging.Logger
import validation2.BooleanValidator
import validation2.ColorValidator
import validation2.DecimalValidator
import validation2.FloatValidator
import validation2.IntegerValidator
import validation2.LongValidator
import validation2.NotNullValidator
import validation2.OrientationValidator
import validation2.Validator

abstract class BaseConfiguration(resources: Resources) {
    
    companion object {
        const val YES = "YES"
        const val NO = "NO"

        const val PORTRAIT = "portrait"
        const val LANDSCAPE = "landscape"
        const val UNDEFINED = "undefined"
    }

    private val booleanParser = BooleanParser()
    private val colorParser = ColorParser()
    private val displayOrientationParser = OrientationParser()
    private val doubleParser = DoubleParser()
    private val floatParser = FloatParser()
    private val intParser = IntParser()
    private val longParser = LongParser()

    private val booleanValidator = BooleanValidator()
    private val colorValidator = ColorValidator()
    private val displayOrientationValidator = OrientationValidator()
    private val doubleValidator = DecimalValidator()
    private val floatValidator = FloatValidator()
    private val integerValidator = IntegerValidator()
    private val longValidator = LongValidator()
    private val stringValidator = NotNullValidator()

    /**
     * Holds the registered default strings. A name exists for the getters, getKeys and every load
     * and store only if it has an entry here.
     */
    val defaultProperties: Properties = Properties()
    /**
     * Holds the current values. They are seeded from the defaults, and within this class
     * setProperty is the only thing that changes them afterwards; every getter reads from here.
     */
    val properties: Properties = Properties()
    /**
     * Stores the validator chosen when each default was registered, and setProperty rejects any
     * name that has no entry here. In this class an entry is only ever added together with a
     * default, so every name that has a validator also exists.
     */
    val propertyValidators: MutableMap<String, Validator> = mutableMapOf()
    /**
     * Lists the names that the load methods never overwrite and that getKeys leaves out; the store
     * methods still write them.
     */
    val protectedProperties: MutableList<String> = mutableListOf()

    // Maps a deprecated alias to the current property name.
    val aliases: MutableMap<String, String> = mutableMapOf()

    /**
     * This block runs after all the fields above it are initialized, because Kotlin runs property
     * initializers and init blocks in declaration order, so setDefault calls made inside
     * initialize find the validators and maps ready. loadDefaults runs only once, here, so a
     * default registered after construction never gets a current value, and its getters then read
     * null.
     */
    init {
        initialize(resources)
        loadDefaults()
    }

    abstract fun initialize(resources: Resources)

    /**
     * Looks up a deprecated alias, returns its current name and logs a warning on each lookup. Any
     * other string, including an unknown name, comes back unchanged; for example, after
     * addAliasFor("size", "sz"), the string "sz" becomes "size".
     */
    private fun getPropertyNameFromAlias(alias: String): String {
        return if (aliases.keys.contains(alias)) {
            aliases[alias]!!.let {
                Logger.warn(
                    ConfigTags.className,
                    "The configuration key \"%s\" has been deprecated and will be removed in a future release, please use \"%s\" instead.",
                    alias,
                    it
                )
            }
            aliases[alias]!!
        } else {
            alias
        }
    }

    /**
     * Only entries whose key and value are both strings are copied, because stringPropertyNames
     * skips all other entries.
     */
    private fun loadDefaults() {
        defaultProperties.stringPropertyNames().forEach { key ->
            properties[key] = defaultProperties[key]
        }
    }

    /**
     * The alias is the map key, so registering the same alias again replaces its target; only
     * load(map) consults these aliases.
     */
    fun addAliasFor(key: String, alias: String) {
        aliases[alias] = key
    }

    /**
     * Builds the key used in Bundle, Intent and SavedStateHandle. With the default prefix, the key
     * "size" in a subclass named app.Foo becomes "app.Foo.size".
     */
    open fun getFullPropertyName(propertyName: String): String {
        return getPropertyNamePrefix() + propertyName
    }

    open fun isProtectedProperty(name: String): Boolean {
        return protectedProperties.contains(name)
    }

    open fun isExistingProperty(name: String): Boolean {
        return defaultProperties.containsKey(name)
    }

    /**
     * Parses the current value, not the default, and throws before parsing if the name has no
     * registered default. getColor through getLong follow the same check-then-parse steps and let
     * parser exceptions propagate.
     */
    @Throws(PropertyNameNotFoundException::class)
    fun getBoolean(name: String): Boolean {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return booleanParser.parseBoolean(properties.getProperty(name))
    }

    /**
     * An invalid default is only logged: neither the validator nor the default is stored, so the
     * name stays unknown to the getters and to setProperty. The orientation, double, float,
     * integer, long and string variants behave the same way.
     */
    open fun setDefaultBooleanProperty(name: String, value: String?) {
        if (booleanValidator.isValid(value)) {
            propertyValidators[name] = booleanValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid boolean value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    @Throws(IllegalColorValueException::class, PropertyNameNotFoundException::class)
    fun getColor(name: String): Int {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return colorParser.parseColor(properties.getProperty(name))
    }

    /**
     * Unlike the other setDefault methods, this one registers the validator first and replaces an
     * invalid default with a fixed fallback string, so the color name exists after every call.
     */
    open fun setDefaultColorProperty(name: String, value: String?) {
        propertyValidators[name] = colorValidator
        if (colorValidator.isValid(value)) {
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid color value for parameter \"%s\".",
                value,
                name
            )
            defaultProperties[name] = "#00000000"
        }
    }

    /**
     * Returns a new Properties holding the same entries, so adding or removing entries in the
     * result leaves this configuration unchanged.
     */
    fun getConfiguredProperties(): Properties {
        return Properties().also { it.putAll(properties) }
    }

    @Throws(InvalidDisplayOrientationException::class, PropertyNameNotFoundException::class)
    fun getDisplayOrientation(name: String): ScreenOrientation {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return displayOrientationParser.parseOrientation(properties.getProperty(name))
    }

    open fun setDefaultDisplayOrientationProperty(name: String, value: String?) {
        if (displayOrientationValidator.isValid(value)) {
            propertyValidators[name] = displayOrientationValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid display orientation value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    @Throws(NumberFormatException::class, PropertyNameNotFoundException::class)
    fun getDouble(name: String): Double {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return doubleParser.parseDouble(properties.getProperty(name))
    }

    open fun setDefaultDoubleProperty(name: String, value: String?) {
        if (doubleValidator.isValid(value)) {
            propertyValidators[name] = doubleValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid double value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    @Throws(NumberFormatException::class, PropertyNameNotFoundException::class)
    fun getFloat(name: String): Float {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return floatParser.parseFloat(properties.getProperty(name))
    }

    open fun setDefaultFloatProperty(name: String, value: String?) {
        if (floatValidator.isValid(value)) {
            propertyValidators[name] = floatValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid float value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    @Throws(NumberFormatException::class, PropertyNameNotFoundException::class)
    fun getInteger(name: String): Int {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return intParser.parseInt(properties.getProperty(name)).toInt()
    }

    open fun setDefaultIntegerProperty(name: String, value: String?) {
        if (integerValidator.isValid(value)) {
            propertyValidators[name] = integerValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid integer value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    @Throws(NumberFormatException::class, PropertyNameNotFoundException::class)
    fun getLong(name: String): Long {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return longParser.parseLong(properties.getProperty(name))
    }

    open fun setDefaultLongProperty(name: String, value: String?) {
        if (longValidator.isValid(value)) {
            propertyValidators[name] = longValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid long value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    /**
     * Lists every name that has a default except the protected ones, in no fixed order because
     * stringPropertyNames returns a set.
     */
    fun getKeys(): ArrayList<String> =
        defaultProperties.stringPropertyNames()
            .filter { !isProtectedProperty(it) }
            .let { ArrayList(it) }

    /**
     * Returns the stored string without parsing it; the result is null only when properties has no
     * entry for the name.
     */
    @Throws(PropertyNameNotFoundException::class)
    fun getString(name: String): String? {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return properties.getProperty(name)
    }

    open fun hasValidatorForPropertyName(propertyName: String): Boolean {
        return propertyValidators.containsKey(propertyName)
    }

    /**
     * KClass.qualifiedName is null for local and anonymous classes, and toString() then yields
     * "null", which becomes the key prefix.
     */
    open fun getNamespace(): String {
        return this::class.qualifiedName.toString()
    }

    /**
     * Treats the stored value as an integer resource id, parses it as getInteger does, and looks
     * it up in the given Resources. An id that Resources does not know makes getString throw
     * Resources.NotFoundException.
     */
    @Throws(NumberFormatException::class, PropertyNameNotFoundException::class)
    fun getStringFromResources(resources: Resources, name: String): String {
        if (!isExistingProperty(name)) {
            throw PropertyNameNotFoundException(name)
        }

        return resources.getString(intParser.parseInt(properties.getProperty(name)).toInt())
    }

    open fun setDefaultStringProperty(name: String, value: String?) {
        if (stringValidator.isValid(value)) {
            propertyValidators[name] = stringValidator
            defaultProperties[name] = value
        } else {
            Logger.warn(
                ConfigTags.className,
                "Value \"%s\" is not a valid string value for parameter \"%s\".",
                value,
                name
            )
        }
    }

    /**
     * If no validator is registered for the name, or the validator rejects the value, this method
     * logs a warning and keeps the old value. It does not check protection; the load methods do
     * that before they call it.
     */
    open fun setProperty(name: String, value: String?) {
        if (hasValidatorForPropertyName(name)) {
            if (propertyValidators[name]!!.isValid(value)) {
                properties[name] = value
            } else {
                Logger.warn(
                    ConfigTags.className,
                    "Value \"%s\" of property \"%s\" could not be validated by validator \"%s\".",
                    value,
                    name,
                    propertyValidators[name]!!::class.simpleName
                )
            }
        } else {
            Logger.warn(
                ConfigTags.className,
                "No validator available for property \"%s\".",
                name
            )
        }
    }

    open fun getPropertyNamePrefix(): String {
        return getNamespace() + "."
    }

    /**
     * Replaces the whole list instead of adding to it.
     */
    open fun setProtectedProperties(protectedProperties: List<String>) {
        this.protectedProperties.clear()
        this.protectedProperties.addAll(protectedProperties)
    }

    /**
     * Looks up each known name under its prefixed key and skips names that are protected or absent
     * from the bundle; each value still has to pass setProperty's validator.
     */
    fun load(bundle: Bundle) {
        defaultProperties.stringPropertyNames().forEach { key ->
            val propertyName = getFullPropertyName(key)
            if (!isProtectedProperty(key) && bundle.containsKey(propertyName)) {
                setProperty(key, bundle.getString(propertyName))
            }
        }
    }

    /**
     * Writes every known name, protected ones included, under its prefixed key. Because load skips
     * protected names, a store followed by a load never changes them.
     */
    fun store(bundle: Bundle) {
        defaultProperties.stringPropertyNames().forEach { key ->
            bundle.putString(getFullPropertyName(key), properties.getProperty(key))
        }
    }

    /**
     * Applies the same filtering and validation as load(bundle), reading string extras instead.
     */
    fun load(intent: Intent) {
        defaultProperties.stringPropertyNames().forEach { key ->
            val propertyName = getFullPropertyName(key)

            if (!isProtectedProperty(key) && intent.hasExtra(propertyName)) {
                setProperty(key, intent.getStringExtra(propertyName))
            }
        }
    }

    fun store(intent: Intent) {
        defaultProperties.stringPropertyNames().forEach { key ->
            intent.putExtra(getFullPropertyName(key), properties.getProperty(key))
        }
    }

    /**
     * Keys here are unprefixed and may be aliases. Each key is resolved first, then protection and
     * existence are checked on the resolved name, and unknown names are dropped without a warning.
     * With the alias "sz" for "size", the entry "sz" to v becomes setProperty("size", v); if the
     * map holds both keys, whichever is iterated last wins.
     */
    fun load(map: Map<String, String>) {
        map.keys.forEach { key ->
            val property = this.getPropertyNameFromAlias(key)

            if (!isProtectedProperty(property)) {
                if (isExistingProperty(property)) {
                    setProperty(property, map[key])
                }
            }
        }
    }

    /**
     * Uses the same prefixed keys as store(bundle), so load(state) reads back what is written
     * here.
     */
    fun store(state: SavedStateHandle) {
        defaultProperties.stringPropertyNames().forEach { key ->
            state[getFullPropertyName(key)] = properties.getProperty(key)
        }
    }

    fun load(state: SavedStateHandle) {
        defaultProperties.stringPropertyNames().forEach { key ->
            val propertyName = getFullPropertyName(key)
            if (!isProtectedProperty(key) && state.contains(propertyName)) {
                setProperty(key, state.get<String>(propertyName))
            }
        }
    }
}
