package testsupport

import com.cydaza.powlib.PowLib
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host here is the JVM, which has no Android native libraries: PowLib's pow-native-lib (the proof of work
 * the sign-in server may ask for) is not loaded. The server stand-in asks for none, so its native calls aren't
 * reached.
 */
@Implements(PowLib::class)
class NoNativePowLib {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() = Unit
    }
}
