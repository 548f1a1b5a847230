// Stand-in for the Adyen 3DS2 SDK's hidden-string decoder (atd.strings): it decodes nothing.
// Each hidden string is looked up by its id; decode answers with the id's own digits, so every id
// keeps a distinct, stable value and no hidden text is ever produced.
package atd.strings

object StringDecoder {

    @JvmStatic
    fun decode(id: Long): String = id.toString()
}
