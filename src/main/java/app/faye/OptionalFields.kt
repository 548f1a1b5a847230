/*
 * Immutable ext and id pair made through a fluent builder; any field left unset stays null.
 */
package app.faye

class OptionalFields private constructor(
    val ext: String?,
    val id: String?
) {
    class OptionalFieldsBuilder {
        private var ext: String? = null
        private var id: String? = null

        // Use fluent builder pattern to make more optional fields
        fun setExt(ext: String): OptionalFieldsBuilder {
            this.ext = ext
            // Returns the same builder so calls can be chained before build.
            return this
        }

        fun build(): OptionalFields {
            return OptionalFields(ext, id)
        }
    }

    companion object {

        @JvmStatic
        fun builder(): OptionalFieldsBuilder = OptionalFieldsBuilder()
    }
}
