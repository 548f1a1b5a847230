/*
 * Syncs delayed onboardings held in a local repository with the server, one stored onboarding at a
 * time. sync turns the given list into an Observable and runs one Completable per entity through
 * concatMapCompletable, so each entity's work ends before the next begins. getModuleSynchronizer
 * maps a flow module's table name to a lookup in the matching module repository and a matching
 * EntitySynchronizer. Process-ID and face-match work is gated on an earlier module being complete.
 * Repository and handler calls go through static dispatch entry points, and the companion exposes
 * each private member through a static forwarding function. After every entity is handled, the
 * stored onboardings are read again to build an integer pair as the sync result.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import java.lang.reflect.Method
import kotlin.Pair
import io.reactivex.Single as a0_2
import io.reactivex.SingleEmitter as b0_2
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f
import io.reactivex.Maybe as l
import io.reactivex.MaybeSource as p_2
import io.reactivex.Observable as r_2
import timber.log.Timber

/**
 * All repositories below are read from the given IncodeWelcome's components once, when the
 * instance is constructed, so this instance keeps the objects it got then.
 */
class SyncDelayedOnboardingHandler(
    private val incodeWelcome: IncodeWelcome,
    private val delayedOnboardingHandler: DelayedOnboardingHandler
) {

    /**
     * Kept as a field because getModuleSynchronizer needs the per-module repositories on this
     * component, not only the delayed onboarding repository.
     */
    private val delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent =
        incodeWelcome.delayedOnboardingRepositoryComponent
    private val delayedOnboardingRepository: DelayedOnboardingRepository =
        delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    /**
     * Every module synchronizer is built with this repository, and finishOnboarding uses it for
     * the server-side finish call.
     */
    private val incodeWelcomeRepository: IncodeWelcomeRepository = incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * Reads the stored delayed onboardings through the repository's static dispatch, passing the
     * repository as the only argument along with its identity hash. The unchecked cast relies on
     * that dispatch returning a Single of the entity list. getSyncResults calls this again after
     * syncing.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDelayedOnboardings(): a0_2<List<DelayedOnboardingEntity>> =
        DelayedOnboardingRepository.dispatch(
            arrayOf<Any?>(delayedOnboardingRepository),
            746039249,
            -746039246,
            System.identityHashCode(delayedOnboardingRepository)
        ) as a0_2<List<DelayedOnboardingEntity>>

    /**
     * Finishes every stored delayed onboarding one after another and emits the sync results.
     */
    fun sync(list: List<DelayedOnboardingEntity>): a0_2<Pair<Int, Int>> {
        // fromCallable hands the already built list on only when the returned Single is
        // subscribed, so none of the chain below runs before subscription.
        val single: a0_2<List<DelayedOnboardingEntity>> = a0_2.fromCallable { list }
        return single.v { entities: List<DelayedOnboardingEntity> ->
            val size = entities.size
            val finishFlow = `SyncDelayedOnboardingHandler$sync$2$1`(this)
            // concatMapCompletable subscribes to the next entity's Completable only after the
            // previous one completes, so entities run one at a time in list order. An error from
            // any entity ends the sequence and skips the entities after it.
            val completable: b_2 = r_2.fromIterable(entities)
                .concatMapCompletable { entity -> finishFlow.invoke(entity) as f }
            val errorFilter = `SyncDelayedOnboardingHandler$sync$2$2`(size, this)
            // When the filter returns true, onErrorComplete turns the error into normal
            // completion, so the handler dispatch and the result read still run. When it returns
            // false, the error propagates and both are skipped. andThen subscribes to each
            // following step only after the previous one completes.
            completable.onErrorComplete { throwable -> errorFilter.invoke(throwable) as Boolean }
                .andThen(
                    DelayedOnboardingHandler.dispatch(
                        arrayOf<Any?>(delayedOnboardingHandler),
                        1077162701,
                        -1077162692,
                        System.identityHashCode(delayedOnboardingHandler)
                    ) as b_2
                )
                .andThen(getSyncResults(size))
        }
    }

    /**
     * Maps the freshly read onboarding list, together with the starting count, to a pair of
     * integers through a function object built with that count. Because sync chains it with
     * andThen, it is subscribed only after every entity and the handler step have completed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getSyncResults(count: Int): a0_2<Pair<Int, Int>> {
        val single = getDelayedOnboardings()
        val resultMapper = `SyncDelayedOnboardingHandler$getSyncResults$1`(count)
        return single.map { entities -> resultMapper.invoke(entities) as Pair<Int, Int> }
    }

    /**
     * Returns a Maybe of the module rows for one flow config id, via the repository's static
     * dispatch with the repository and id as arguments. Being private, it is reached from outside
     * only through accessGetFlowModules.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getFlowModules(flowConfigId: Long): l<List<FlowModulesEntity>> =
        DelayedOnboardingRepository.dispatch(
            arrayOf<Any?>(delayedOnboardingRepository, flowConfigId),
            -1009969392,
            1009969393,
            System.identityHashCode(delayedOnboardingRepository)
        ) as l<List<FlowModulesEntity>>

    /**
     * Loads the flow config and session config linked to one delayed onboarding, using its
     * flowConfigId and sessionConfigId, and returns them together as one pair in a Maybe.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getFlowAndSessionConfig(entity: DelayedOnboardingEntity): l<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> =
        DelayedOnboardingRepository.dispatch(
            arrayOf<Any?>(delayedOnboardingRepository, entity.flowConfigId, entity.sessionConfigId),
            2068108028,
            -2068108023,
            System.identityHashCode(delayedOnboardingRepository)
        ) as l<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>>

    /**
     * Compares the module's moduleType with each ModuleTypeTables table name. Each branch reads
     * the module id through FlowModulesEntity dispatch, loads the row with that flow module id
     * from the matching repository, and wraps it in a synchronizer built with
     * incodeWelcomeRepository and that repository.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getModuleSynchronizer(entity: FlowModulesEntity): l<out EntitySynchronizer<out Any>> {
        val component = delayedOnboardingRepositoryComponent
        when (entity.moduleType) {
            // ID scan rows get a synchronizer unconditionally.
            ModuleTypeTables.ID_SCAN.tableName -> {
                // The same dispatch call with the same constants appears in every branch and in
                // getProcessIdSynchronizerConditionally to obtain the flow module id used for the
                // row lookup.
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                return component.idScanModuleRepository.getByFlowModuleId(moduleId).k { idScanEntity: IdScanEntity ->
                    l.just(IdScanSynchronizer(incodeWelcomeRepository, component.idScanModuleRepository, idScanEntity))
                }
            }
            // Process ID is not wrapped directly. It defers to
            // getProcessIdSynchronizerConditionally, which checks the ID scan row stored under
            // this same flow module id.
            ModuleTypeTables.PROCESS_ID.tableName -> {
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                return component.processIdModuleRepository.getByFlowModuleId(moduleId).k { processIdEntity: ProcessIdEntity ->
                    getProcessIdSynchronizerConditionally(component, entity, processIdEntity)
                }
            }
            // Document scan rows get a synchronizer unconditionally, like ID scan.
            ModuleTypeTables.DOCUMENT_SCAN.tableName -> {
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                return component.documentScanModuleRepository.getByFlowModuleId(moduleId).k { documentScanEntity: DocumentScanEntity ->
                    l.just(
                        DocumentScanSynchronizer(
                            incodeWelcomeRepository,
                            component.documentScanModuleRepository,
                            documentScanEntity
                        )
                    )
                }
            }
            // Selfie scan rows are wrapped unconditionally. Face match below is the module whose
            // syncing depends on the selfie.
            ModuleTypeTables.SELFIE_SCAN.tableName -> {
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                return component.selfieScanModuleRepository.getByFlowModuleId(moduleId).k { selfieScanEntity: SelfieScanEntity ->
                    l.just(
                        SelfieScanSynchronizer(
                            incodeWelcomeRepository,
                            component.selfieScanModuleRepository,
                            selfieScanEntity
                        )
                    )
                }
            }
            // The face-match decision is made by a function object built with the component, this
            // flow module and the handler, and its result is cast to a MaybeSource of
            // FaceMatchSynchronizer. The selfie check itself is in
            // getFaceMatchSynchronizerConditionally, exposed as
            // accessGetFaceMatchSynchronizerConditionally.
            ModuleTypeTables.FACE_MATCH.tableName -> {
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                val faceMatchMaybe = component.faceMatchModuleRepository.getByFlowModuleId(moduleId)
                val faceMatchFunction = `SyncDelayedOnboardingHandler$getModuleSynchronizer$1$5`(component, entity, this)
                return faceMatchMaybe.k { faceMatchEntity: FaceMatchEntity ->
                    faceMatchFunction.invoke(faceMatchEntity) as p_2<FaceMatchSynchronizer>
                }
            }
            // Combined consent rows get a synchronizer unconditionally.
            ModuleTypeTables.COMBINED_CONSENT.tableName -> {
                val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
                return component.combinedConsentModuleRepository.getByFlowModuleId(moduleId).k { combinedConsentEntity: CombinedConsentEntity ->
                    l.just(
                        CombinedConsentSynchronizer(
                            incodeWelcomeRepository,
                            component.combinedConsentModuleRepository,
                            combinedConsentEntity
                        )
                    )
                }
            }
            else -> {
                // Any moduleType that matches none of the table names above yields an empty Maybe
                // rather than an error.
                return l.empty()
            }
        }
    }

    /**
     * Starts the onboarding session stored for this delayed onboarding; the listener emits the flow config.
     */
    private fun setupDelayedOnboardingSession(pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): a0_2<FlowConfigEntity> {
        // Single.create hands its emitter to the listener object passed to setupOnboardingSession.
        // Nothing in this lambda calls the emitter, so the Single ends only when that listener
        // does. An exception thrown inside the lambda is delivered to the subscriber as an error
        // by create.
        return a0_2.create { emitter: b0_2<FlowConfigEntity> ->
            val out = arrayOfNulls<Any>(1)
            // decodeString writes its text into the one-slot array; its arguments are computed
            // from Android framework calls at run time.
            decodeString(
                1534100142 - View.resolveSizeAndState(0, 0, 0),
                (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
                (TextUtils.indexOf("", "", 0) - 50).toShort(),
                -105 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                2013597027 - TextUtils.lastIndexOf("", '0', 0, 0),
                out
            )
            // The text is logged at debug level through Timber before the session is started.
            // intern returns the canonical instance of that string.
            Timber.d((out[0] as String).intern())
            // Only the session half of the pair is read here. The whole pair, the entity and the
            // emitter go to the listener object.
            val sessionConfigEntity = pair.second.sessionConfig
            // The stored SessionConfigEntity is turned into a SessionConfig by toSessionConfig
            // before the session is set up.
            incodeWelcome.setupOnboardingSession(
                toSessionConfig(sessionConfigEntity),
                `SyncDelayedOnboardingHandler$setupDelayedOnboardingSession$1$1`(this, sessionConfigEntity, emitter, pair)
            )
        }
    }

    /**
     * Process ID is only synced when the ID scan of the same module finished.
     */
    private fun getProcessIdSynchronizerConditionally(component: DelayedOnboardingRepositoryComponent, entity: FlowModulesEntity, processIdEntity: ProcessIdEntity): l<ProcessIdSynchronizer> {
        // The process-ID module's own flow module id is used to look up the ID scan row, so both
        // rows must be stored under the same id for the check to find it.
        val moduleId = FlowModulesEntity.dispatch(arrayOf<Any?>(entity), 478621862, -478621862, System.identityHashCode(entity)) as Long
        return component.idScanModuleRepository.getByFlowModuleId(moduleId).k { idScanEntity: IdScanEntity ->
            if (idScanEntity.isCaptureCompleted) {
                l.just(ProcessIdSynchronizer(incodeWelcomeRepository, component.processIdModuleRepository, processIdEntity))
            } else {
                l.empty<ProcessIdSynchronizer>()
            }
        }
    }

    /**
     * Face match is only synced when the selfie scan finished.
     */
    private fun getFaceMatchSynchronizerConditionally(component: DelayedOnboardingRepositoryComponent, selfieScanEntity: SelfieScanEntity, faceMatchEntity: FaceMatchEntity): l<FaceMatchSynchronizer> {
        // Unlike the process-ID case, the selfie row is supplied by the caller; this method only
        // checks its isCompleted flag.
        if (selfieScanEntity.isCompleted) {
            return l.just(
                FaceMatchSynchronizer(
                    incodeWelcomeRepository,
                    component.faceMatchModuleRepository,
                    faceMatchEntity
                )
            )
        }
        // An unfinished selfie gives an empty Maybe, so no face-match synchronizer is produced.
        return l.empty()
    }

    /**
     * firstOrError takes the first emitted response, or fails with NoSuchElementException if the
     * stream completes without one. The lambda ignores the response and calls onOnboardingFinished
     * with this entity.
     */
    private fun finishOnboarding(entity: DelayedOnboardingEntity): b_2 {
        return incodeWelcomeRepository.finishOnboarding().firstOrError().w { _: ResponseFinishOnboarding ->
            delayedOnboardingRepository.onOnboardingFinished(entity)
        }
    }

    /**
     * Companion state is shared by every call. The two step counters are changed by each
     * decodeString run and keep their values between calls.
     */
    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val decodeTable: ByteArray? = byteArrayOf()
        private val decodeShorts: ShortArray? = null
        /**
         * decodeMask, decodeSeed and decodeBase are fixed keys. Each use either XORs them with the
         * same 64-bit constant or passes them to a reflected method.
         */
        private val decodeMask = 1732479733
        private val decodeSeed = -524716031
        private val decodeBase = 1144391116
        /**
         * Every update of decodeStepLow and decodeStepHigh takes a value modulo 128, so after any
         * update each lies in 0..127.
         */
        private var decodeStepLow = 0
        private var decodeStepHigh = 1

        /**
         * Each access function forwards to one private member of the given handler, so code
         * outside the class can reach that member while it stays private.
         */
        @JvmStatic
        fun accessGetDelayedOnboardingHandler(handler: SyncDelayedOnboardingHandler): DelayedOnboardingHandler =
            handler.delayedOnboardingHandler

        @JvmStatic
        fun accessGetIncodeWelcomeRepository(handler: SyncDelayedOnboardingHandler): IncodeWelcomeRepository =
            handler.incodeWelcomeRepository

        @JvmStatic
        fun accessGetDelayedOnboardingRepository(handler: SyncDelayedOnboardingHandler): DelayedOnboardingRepository =
            handler.delayedOnboardingRepository

        @JvmStatic
        fun accessGetFaceMatchSynchronizerConditionally(
            handler: SyncDelayedOnboardingHandler,
            component: DelayedOnboardingRepositoryComponent,
            selfieScanEntity: SelfieScanEntity,
            faceMatchEntity: FaceMatchEntity
        ): l<FaceMatchSynchronizer> = handler.getFaceMatchSynchronizerConditionally(component, selfieScanEntity, faceMatchEntity)

        @JvmStatic
        fun accessGetProcessIdSynchronizerConditionally(
            handler: SyncDelayedOnboardingHandler,
            component: DelayedOnboardingRepositoryComponent,
            entity: FlowModulesEntity,
            processIdEntity: ProcessIdEntity
        ): l<ProcessIdSynchronizer> = handler.getProcessIdSynchronizerConditionally(component, entity, processIdEntity)

        @JvmStatic
        fun accessGetFlowModules(handler: SyncDelayedOnboardingHandler, flowConfigId: Long): l<List<FlowModulesEntity>> =
            handler.getFlowModules(flowConfigId)

        @JvmStatic
        fun accessGetModuleSynchronizer(handler: SyncDelayedOnboardingHandler, entity: FlowModulesEntity): l<out EntitySynchronizer<out Any>> =
            handler.getModuleSynchronizer(entity)

        /**
         * syncModule is itself in the companion, so this forwarder takes no handler.
         */
        @JvmStatic
        fun accessSyncModule(synchronizer: EntitySynchronizer<out Any>): b_2 = syncModule(synchronizer)

        @JvmStatic
        fun accessGetFlowAndSessionConfig(handler: SyncDelayedOnboardingHandler, entity: DelayedOnboardingEntity): l<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> =
            handler.getFlowAndSessionConfig(entity)

        @JvmStatic
        fun accessFinishOnboarding(handler: SyncDelayedOnboardingHandler, entity: DelayedOnboardingEntity): b_2 =
            handler.finishOnboarding(entity)

        @JvmStatic
        fun accessSetupDelayedOnboardingSession(handler: SyncDelayedOnboardingHandler, pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): a0_2<FlowConfigEntity> =
            handler.setupDelayedOnboardingSession(pair)

        /**
         * Forwards the starting count unchanged, so the caller's count is what the result mapper
         * sees.
         */
        @JvmStatic
        fun accessGetSyncResults(handler: SyncDelayedOnboardingHandler, count: Int): a0_2<Pair<Int, Int>> =
            handler.getSyncResults(count)

        /**
         * Runs one synchronizer's sync Completable with a shared filter instance deciding which
         * errors to absorb. A true result completes normally instead of failing; a false one
         * passes the error on.
         */
        private fun syncModule(synchronizer: EntitySynchronizer<out Any>): b_2 {
            val errorFilter = `SyncDelayedOnboardingHandler$syncModule$1`.INSTANCE
            return synchronizer.sync().onErrorComplete { throwable -> errorFilter.invoke(throwable) as Boolean }
        }

        /**
         * Copies seven stored fields onto a new SessionConfig.Builder in a fixed order. No value
         * is checked or transformed here, so stored values reach the builder as they are.
         */
        private fun toSessionConfig(entity: SessionConfigEntity): SessionConfig {
            val builder = SessionConfig.Builder()
            builder.setInterviewId(entity.interviewId)
            builder.setConfigurationId(entity.configurationId)
            builder.setValidationModuleList(entity.validationModuleList)
            builder.setQueueName(entity.queueName)
            builder.setExternalId(entity.externalId)
            builder.setExternalCustomerId(entity.externalCustomerId)
            builder.setExternalToken(entity.externalToken)
            return builder.build()
        }

        /**
         * Decodes a reflected method name from the name table.
         */
        private fun decodeName(lengthKey: Int, offset: Short, base: Int): String {
            // Every call in this class passes lengthKey 0, so count and last are both 0. The
            // result array then holds one byte, and the loop writes it once and returns a
            // one-character string.
            val count = lengthKey * 3
            var value = base + 67
            val source = nameBytes
            var index = offset + 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            val position0: Int
            // Without a name table, value is shifted by -last before the first write. Both
            // branches start writing at position 0.
            if (source == null) {
                position0 = 0
                value += -last
            } else {
                position0 = 0
            }
            var position = position0
            // Each pass writes the running value, then subtracts the next table byte from it. So
            // output byte n is base + 67 minus the sum of the first n table bytes read after
            // offset + 4.
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte is widened with and 0xff, so it maps to a char in 0..255 instead
                    // of a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val b = source!![index]
                position++
                value += -b
            }
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        private fun decodeString(seed: Int, xorMask: Byte, charOffset: Short, lengthKey: Int, startIndex: Int, out: Array<Any?>) {
            // The cursor carries index, position, current and previous character between this
            // method and the reflected routine it calls. The builder collects the output.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val seedKey = decodeSeed
            val intClass = Int::class.javaPrimitiveType
            // The length comes from a reflected static method taking two ints. It is looked up
            // once through loadClass and getMethod, then cached in CommonConfigBuilder.methodCache
            // under a fixed key, so later calls skip the lookup.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, seedKey)
                var method: Any? = CommonConfigBuilder.methodCache.get(-1293342587)
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        TextUtils.indexOf("", "") + 39,
                        (17520 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1993
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = type.getMethod(decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt()), intClass, intClass)
                    CommonConfigBuilder.methodCache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the called method in InvocationTargetException.
                // Rethrowing the cause passes the underlying exception on, or the throwable itself
                // when it has no cause.
                throw e.cause ?: e
            }
            val fromTable: Int
            // A result of -1 selects the table path (fromTable 1) and recomputes the length below.
            // Any other value leaves fromTable 0, and the returned length is used as it is.
            if (length == -1) {
                decodeStepHigh = (decodeStepLow + 91) % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each byte of decodeTable goes through a one-int reflected method into a local
                // copy. decodeTable itself is not replaced, so the reads below still use the
                // stored bytes.
                var table = decodeTable
                if (table != null) {
                    decodeStepLow = (decodeStepHigh + 101) % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = CommonConfigBuilder.methodCache.get(-987807742)
                            if (method == null) {
                                val type = CommonConfigBuilder.loadClass(
                                    79 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11005).toChar(),
                                    1579 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = type.getMethod(decodeName(zero.toInt(), minusOne.toShort(), (minusOne.toInt() and 0x37).toByte().toInt()), intClass)
                                CommonConfigBuilder.methodCache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // table is non-null here exactly when decodeTable was. The first branch reads the
                // length byte from decodeTable at an index from the reflected method; the else
                // branch reads from decodeShorts.
                if (table != null) {
                    val source = decodeTable
                    val maskKey = decodeMask
                    val index: Int = try {
                        val args = arrayOf<Any?>(startIndex, maskKey)
                        var method: Any? = CommonConfigBuilder.methodCache.get(-1293342587)
                        if (method == null) {
                            val classKey = TextUtils.indexOf("", '0') + 40
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = CommonConfigBuilder.loadClass(
                                classKey,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 17519).toChar(),
                                Color.alpha(0) + 1993
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = type.getMethod(decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt()), intClass, intClass)
                            CommonConfigBuilder.methodCache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte is XORed with the 64-bit constant and narrowed. It is added to
                    // decodeSeed after the same XOR, and the sum is narrowed again, so length ends
                    // in -128..127.
                    length = ((source!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            + (decodeSeed.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Same scheme with a short, so length ends in -32768..32767.
                    length = ((decodeShorts!![startIndex + (decodeMask.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort()
                            + (decodeSeed.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding, and out[0] receives the builder's text
            // with nothing appended.
            if (length > 0) {
                // The parity of decodeStepHigh + 29 picks one of two start-position formulas. In
                // both, extra equals fromTable: 1 on the table path, 0 otherwise.
                val step = decodeStepHigh + 29
                decodeStepLow = step % 128
                val position: Int
                val extra: Int
                if (step % 2 != 0) {
                    position = startIndex + length + 5 - (decodeMask.toLong() xor 0x8c09094e0b97869L).toInt()
                    extra = if (fromTable == 0) 0 else 1
                } else {
                    position = startIndex + length - 2 + (decodeMask.toLong() xor 0x8c09094e0b97869L).toInt()
                    extra = if ((fromTable xor 1) == 1) 0 else 1
                }
                cursor.index = position + extra
                val base = decodeBase
                // The first character comes from a reflected four-argument static method given the
                // cursor, seed, decodeBase and builder. Its return value is cast to StringBuilder,
                // and cursor.current is appended to it.
                val result: Any? = try {
                    val args = arrayOf<Any?>(cursor, seed, base, builder)
                    var method: Any? = CommonConfigBuilder.methodCache.get(1823500468)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 31,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 2158
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeName(zero.toInt(), (zero - 1).toByte().toShort(), nameBytes!!.size.toByte().toInt()),
                            Any::class.java,
                            intClass,
                            intClass,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var table = decodeTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val tableStep = decodeStepHigh + 87
                        decodeStepLow = tableStep % 128
                        if (tableStep % 2 != 0) {
                            decoded[index] = (table[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                // hasTable stays fixed for the rest of the call and chooses between the byte table
                // and the short table for every character.
                val hasTable = if (table != null) 1 else 0
                var next = 1
                // This loop produces positions 1 through length - 1, after the character from the
                // reflected call. For example, a length of 4 gives one reflected character and
                // three from this loop.
                while (true) {
                    cursor.position = next
                    if (cursor.position >= length) {
                        break
                    }
                    if (hasTable != 0) {
                        // cursor.index is read and then decremented, so the table is walked
                        // backwards from the start position computed above.
                        val value = (decodeTable!![cursor.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Each character is the previous character's code plus ((table value +
                        // charOffset), narrowed) XOR xorMask. For example, previous code 100,
                        // narrowed sum 5 and mask 0 give 105. Each character depends on all
                        // earlier ones.
                        cursor.current = (cursor.previous.code + ((value + charOffset).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (decodeShorts!![cursor.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + charOffset).toShort().toInt() xor xorMask.toInt())).toChar()
                        // Only the short-table path advances decodeStepHigh per character.
                        decodeStepHigh = (decodeStepLow + 3) % 128
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    next = cursor.position + 1
                }
            }
            // The text is passed back through the out array rather than as a return value, so
            // callers read out[0] after the call.
            out[0] = builder.toString()
        }
    }
}
