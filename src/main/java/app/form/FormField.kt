/*
 * Models the three kinds of form input as a sealed hierarchy, so a `when` over FormField can cover
 * every kind without an else branch. Each subclass passes its FieldType to the superclass
 * constructor, so fieldType always matches the concrete class. Every kind exposes an id, a
 * required flag and a value held as a String, including switches. Each subclass overrides toString
 * with a short tag such as "Text(" instead of its class name.
 */
package app.form

sealed class FormField(val fieldType: FieldType) {

	abstract val id: String

	abstract val isRequired: Boolean

	enum class FieldType(val value: String) {
		TEXT("text"),
		SELECTOR("selector"),
		SWITCH("switch")
	}

	enum class InputType(val value: String) {
		EMAIL("email"),
		PHONE("phone"),
		NUMERIC("numeric"),
		/**
		 * The string value is "alphanumeric", not "text" as in FieldType.TEXT.
		 */
		TEXT("alphanumeric");

		/**
		 * Matching is exact and case-sensitive, and any unmatched string falls back to TEXT, so
		 * fromValue("date") and fromValue("EMAIL") both return TEXT.
		 */
		companion object { fun fromValue(value: String): InputType = when (value) { EMAIL.value -> EMAIL; PHONE.value -> PHONE; NUMERIC.value -> NUMERIC; else -> TEXT } }
	}

	abstract val value: String

	/**
	 * inputType is nullable, yet fromValue never returns null, so a null here comes only from
	 * passing null directly.
	 */
	data class TextField(
		override val id: String,
		override val value: String,
		override val isRequired: Boolean,
		val isReadOnly: Boolean,
		val label: String,
		val errorMessage: String?,
		val succeed: Boolean?,
		val validateAfterFilled: Boolean,
		val inputType: InputType?
	) : FormField(FieldType.TEXT) {

		override fun toString(): String =
			"Text(id=$id, value=$value, isRequired=$isRequired, isReadOnly=$isReadOnly, label=$label, errorMessage=$errorMessage, succeed=$succeed, validateAfterFilled=$validateAfterFilled, inputType=$inputType)"
	}

	data class SelectorField(
		override val id: String,
		override val value: String,
		override val isRequired: Boolean,
		val isReadOnly: Boolean,
		val label: String,
		val subtitle: String?,
		val placeholder: String,
		val errorMessage: String?,
		val succeed: Boolean?,
		val validateAfterFilled: Boolean,
		val options: List<SelectorOption>
	) : FormField(FieldType.SELECTOR) {

		override fun toString(): String =
			"Selector(id=$id, value=$value, isRequired=$isRequired, isReadOnly=$isReadOnly, label=$label, subtitle=$subtitle, placeholder=$placeholder, errorMessage=$errorMessage, succeed=$succeed, validateAfterFilled=$validateAfterFilled, options=$options)"

		/**
		 * iconUrl and formattedTitle default to null, so they can be left out when an option is
		 * built.
		 */
		data class SelectorOption(
			val title: String,
			val value: String,
			val subtitle: String?,
			val isVisible: Boolean,
			val iconUrl: String? = null,
			val formattedTitle: String? = null
		) {

			override fun toString(): String =
				"Option(title=$title, value=$value, subtitle=$subtitle, isVisible=$isVisible, iconUrl=$iconUrl, formattedTitle=$formattedTitle)"
		}
	}

	data class SwitchField(
		override val id: String,
		override val value: String,
		override val isRequired: Boolean,
		val isReadOnly: Boolean,
		val label: String,
		val subtitle: String?
	) : FormField(FieldType.SWITCH) {

		override fun toString(): String =
			"Switch(id=$id, value=$value, isRequired=$isRequired, isReadOnly=$isReadOnly, label=$label, subtitle=$subtitle)"
	}
}
