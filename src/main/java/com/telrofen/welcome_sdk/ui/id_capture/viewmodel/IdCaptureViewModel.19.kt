package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan

class IdCaptureViewModel : ViewModel() {

    private val screenRecordingInitializer: ScreenRecordingInitializer

    internal val idType: IdScan.IdType

    private val idScan: IdScan

    // The decision is made by the shared dispatcher, keyed by the two constants.
    private fun checkIdTypeExtracted(docType: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        // The unchecked cast throws if dispatch returns null or anything other than a Boolean,
        // rather than yielding false.
        return dispatch(
            arrayOf<Any>(this, docType), -995862224, 995862231,
            System.identityHashCode(this)
        ) as Boolean
    }

    // The decision is made by the shared dispatcher, keyed by the two constants.
    private fun checkAnalysisEvent(analysisEvent: DocumentAnalysisEvent): Boolean {
        // As in checkIdTypeExtracted, a null or non-Boolean result from dispatch throws here
        // instead of reading as false.
        return dispatch(
            arrayOf<Any>(this, analysisEvent), -3297096, 3297100,
            System.identityHashCode(this)
        ) as Boolean
    }

    companion object {

        /**
         * Stays null until initTables runs. Anything that reads it earlier sees no table.
         */
        private var encryptedChars: CharArray? = null
        /**
         * Stays 0 until initTables assigns it. It is meant to be read together with
         * encryptedChars, and both are set in one call.
         */
        private var encryptionKey = 0L

        // Rolling state updated on every call of accessRunWithHandlers.
        private var callState = 0
        private var returnState = 0

        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        @JvmStatic
        private suspend fun accessRunWithHandlers(
            model: IdCaptureViewModel,
            function: Function1<*, *>,
            function1: Function2<*, *, *>,
            l: Long
        ): Any? {
            // Both counters live in the companion, so every view model instance shares them.
            // Starting from returnState 0, callState becomes 123, next is 180 and returnState
            // becomes 52. Non-negative inputs keep both values in 0..127.
            callState = (returnState + 123) % 128
            // Passes null for the third parameter. This call can suspend, so callState is set
            // before it and returnState only after it resumes.
            val result = model.runWithHandlers(function, function1, null, l)
            // Derived from callState as it stands after the call. Another call that runs in the
            // meantime may have changed it.
            val next = callState + 57
            returnState = next % 128
            if (next % 2 == 0) {
                val unused = 45 / 0
            }
            // Returns whatever runWithHandlers produced, unchanged and possibly null.
            return result
        }

        @JvmStatic
        fun initTables() {
            // Each call sets the key and then replaces the array with a new one. Running it again
            // restores the same values, but the two writes are not atomic together.
            encryptionKey = 2151615603694807952L
            encryptedChars = charArrayOf(
                '\u4266', '\u4232', '\u4238', '\u4236', '\u422e', '\u4235', '\u4235',
                '\u4231', '\u4233', '\u4231', '\u4218', '\u421d', '\u4232', '\u4232', '\u4236', '\u422e', '\u4215',
                '\u4268', '\u4219', '\u42c6', '\u42c0', '\u42f6', '\u42e8', '\u42f2', '\u42c7', '\u42fe', '\u42e6',
                '\u42e9', '\u42f3', '\u42fa', '\u42f1', '\u42f0', '\u42f8', '\u42da', '\u42da', '\u42ef', '\u42ef',
                '\u42f3', '\u42eb', '\u42d2', '\u4236', '\u4236', '\u42d8', '\u42f6', '\u42c0', '\u42f6', '\u42e8',
                '\u42f2', '\u42cd', '\u42d8', '\u42ae', '\u4290', '\u42b2', '\u4348', '\u42ac', '\u42ad', '\u4349',
                '\u434b', '\u4344', '\u4346', '\u434e', '\u42b4', '\u42b5', '\u4353', '\u42b4', '\u42bb', '\u435a',
                '\u434d', '\u4346', '\u42af', '\u42b6', '\u4355', '\u434e', '\u4344', '\u4342', '\u42ac', '\u42ab',
                '\u4342', '\u4346', '\u4348', '\u434c', '\u42b3', '\u42ad', '\u4348', '\u4350', '\u426d', '\u4236',
                '\u4234', '\u4231', '\u422b', '\u422d', '\u422f', '\u422f', '\u4236', '\u421e', '\u421b', '\u4231',
                '\u4231', '\u422f', '\u4214', '\u427c', '\u4219', '\u4237', '\u4232', '\u422d', '\u422d', '\u4234',
                '\u4217', '\u427c', '\u421d', '\u4234', '\u422f', '\u4235', '\u423a', '\u423c', '\u421e', '\u427c',
                '\u4219', '\u4236', '\u422e', '\u422b', '\u4233', '\u4234', '\u4213', '\u427c', '\u4218', '\u422e',
                '\u4215', '\u4219', '\u4233', '\u4239', '\u423d', '\u426f', '\u422a', '\u42dd', '\u42da', '\u42db',
                '\u42df', '\u422e', '\u422c', '\u426f', '\u4223', '\u422e', '\u4226', '\u42db', '\u4226', '\u4221',
                '\u4226', '\u426f', '\u4211', '\u4262', '\u426f', '\u4224', '\u422c', '\u422a', '\u4227', '\u422c',
                '\u426f', '\u422a', '\u42dd', '\u4220', '\u422c', '\u423c', '\u426f', '\u4215', '\u422a', '\u42db',
                '\u422e', '\u422b', '\u4226', '\u422b', '\u4221', '\u422e', '\u422c', '\u426f', '\u42db', '\u4221',
                '\u422a', '\u4222', '\u42da', '\u422c', '\u4220', '\u422b', '\u426f', '\u4263', '\u422b', '\u422a',
                '\u4221', '\u4226', '\u422e', '\u42db', '\u422d', '\u4220', '\u4276', '\u4204', '\u4236', '\u422f',
                '\u4234', '\u421d', '\u421e', '\u423a', '\u4239', '\u423b', '\u4238', '\u421a', '\u4279', '\u426a',
                '\u4270', '\u4219', '\u4232', '\u4230', '\u4232', '\u421a', '\u421c', '\u4235', '\u422f', '\u4216',
                '\u421e', '\u423c', '\u4233', '\u422b', '\u4233', '\u4234', '\u4216', '\u421e', '\u423d', '\u4237',
                '\u422d', '\u422b', '\u422c', '\u4234', '\u4233', '\u422d', '\u42aa', '\u42a3', '\u42a3', '\u42a1',
                '\u428b', '\u428c', '\u42ab', '\u42a7', '\u42a1', '\u42a5', '\u42a9', '\u428b', '\u428a', '\u42a3',
                '\u435d', '\u4284', '\u42e7', '\u4298', '\u429e', '\u4284', '\u42a0', '\u42a2', '\u435a', '\u42b1',
                '\u42b3', '\u42ac', '\u42ac', '\u42a2', '\u42a0', '\u435e', '\u42a6', '\u435f', '\u42ad', '\u42b2',
                '\u42a6', '\u42a9', '\u42a7', '\u42be', '\u42e0', '\u4284', '\u42a0', '\u42a2', '\u435a', '\u42b1',
                '\u42b6', '\u42a6', '\u42a7', '\u435b', '\u4354', '\u435c', '\u42a2', '\u42a3', '\u4266', '\u422c',
                '\u4231', '\u4239', '\u423d', '\u4239', '\u420c', '\u4272', '\u4279', '\u4279', '\u421b', '\u4231',
                '\u423b', '\u4202', '\u426e', '\u4236', '\u4236', '\u421d', '\u4216', '\u422f', '\u4235', '\u421c',
                '\u421d', '\u423d', '\u4237', '\u4232', '\u4231', '\u422d', '\u4215', '\u4219', '\u422f', '\u4232',
                '\u4233', '\u422c', '\u4233', '\u423b', '\u423c', '\u4233', '\u422b', '\u4216', '\u4218', '\u4231',
                '\u4218', '\u421d', '\u4233', '\u4235', '\u4235', '\u422c', '\u4216', '\u421c', '\u4235', '\u4234',
                '\u4231', '\u4235', '\u423d', '\u4235', '\u423d', '\u4265', '\u4272', '\u4210', '\u4235', '\u422b',
                '\u4239', '\u423b', '\u422e', '\u4236', '\u4236', '\u422e', '\u4247', '\u420c', '\u422c', '\u4234',
                '\u4234', '\u4230', '\u422f', '\u422d', '\u4230', '\u422e', '\u422b', '\u4234', '\u421b', '\u421b',
                '\u4237', '\u422f', '\u4213', '\u421b', '\u4231', '\u4227', '\u422b', '\u4237', '\u4236', '\u4236',
                '\u421d', '\u4216', '\u422c', '\u4213', '\u421a', '\u4233', '\u4232', '\u422c', '\u4228', '\u422a',
                '\u4213', '\u421b', '\u4235', '\u4233', '\u4235', '\u422e', '\u4212', '\u4214', '\u422d', '\u422d',
                '\u422b', '\u4202', '\u4229', '\u42ba', '\u42bc', '\u42b9', '\u42bb', '\u42bc', '\u4280', '\u4280',
                '\u42b8', '\u429f', '\u42c5', '\u42fc', '\u42fc', '\u42fe', '\u42f0', '\u428e', '\u42b7', '\u42b9',
                '\u42b9', '\u42e0', '\u429e', '\u42ba', '\u4281', '\u42bf', '\u4281', '\u42e7', '\u429f', '\u42b6',
                '\u42b4', '\u42b8', '\u42be', '\u42bf', '\u42e6', '\u429f', '\u42b8', '\u42e2', '\u42e9', '\u4282',
                '\u4282', '\u4283', '\u42b7', '\u42b3', '\u42bd', '\u42e7', '\u429f', '\u42bb', '\u4283', '\u42e7',
                '\u42e7', '\u4280', '\u4278', '\u4214', '\u4218', '\u421a', '\u421c', '\u426e', '\u426e', '\u4211',
                '\u424f', '\u426e', '\u4215', '\u4212', '\u4218', '\u421a', '\u421c', '\u426e'
            )
        }

        // Rethrows any throwable without declaring it.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            // T is erased at runtime, so this cast is never checked and any throwable, checked or
            // not, propagates unchanged. The RuntimeException return type is never produced. It
            // lets a caller write "throw rethrow(e)", so the compiler treats that path as ending.
            throw thrown as T
        }
    }
}
