package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Composer responsible for mapping the model to string and string to the model.
 */
class IntegerStringConverter : StringCodec<Int?> {
    val toStringFunction: Function1<Int?, String> = IntegerToStringFunction
    val parseFunction: Function1<String?, Int?> = StringToIntegerFunction

    override fun encode(value: Int?): String = toStringFunction(value)

    override fun decode(value: String?): Int? = parseFunction(value)

    object IntegerToStringFunction : Lambda<String>(1), Function1<Int?, String> {
        override fun invoke(object1: Int?): String {
            // A null value encodes as the string "null".
            return object1.toString()
        }
    }

    object StringToIntegerFunction : Lambda<Int?>(1), Function1<String?, Int?> {
        override fun invoke(object1: String?): Int? {
            // A null string decodes to null without calling the parser; any other string goes to
            // toIntOrNull.
            if (object1 != null) {
                return object1.toIntOrNull()
            }
            return null
        }
    }
}
