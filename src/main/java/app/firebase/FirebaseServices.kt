/*
 * Creates or reuses a named FirebaseApp from the constructor settings and derives FirebaseAuth and
 * Firestore from it, all lazily, so nothing is set up until the first service getter runs. Each
 * getter wraps the shared Auth or Firestore instance in a new chat service object on every call.
 * firestoreLazy and authLazy both call getFirebaseApp, which resolves appLazy, so the app is
 * always initialised before either client.
 */
package app.firebase

import android.content.Context
import app.chat6.AnonymousAuthSigner
import app.chat6.ChatMessageFetcher
import app.chat6.ChatMessageListener
import app.chat6.ChatMessageWriter
import app.chat6.ChatUserWriter
import app.chat6.ChatUsersListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

class FirebaseServices(
    context: Context,
    private val firebaseApiKey: String,
    private val firebaseAppName: String,
    private val firebaseApplicationId: String,
    private val firebaseProjectId: String,
    private val firebaseStorageBucket: String
) : FirebaseProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still initialise each value
     * once. If an initialiser throws, the next access runs it again.
     */
    private val appLazy = lazy { initFirebaseApp(context, this) }
    private val authLazy = lazy { createFirebaseAuth(this) }
    private val firestoreLazy = lazy { createFirestore(this) }

    override fun getCollectionService(): ChatMessageWriter {
        return ChatMessageWriter(getFirestore())
    }

    override fun getDocumentService(): ChatMessageFetcher {
        return ChatMessageFetcher(getFirestore())
    }

    override fun getQueryService(): ChatMessageListener {
        return ChatMessageListener(getFirestore())
    }

    override fun getAuthService(): AnonymousAuthSigner {
        return AnonymousAuthSigner(getFirebaseAuth())
    }

    override fun getBatchService(): ChatUserWriter {
        return ChatUserWriter(getFirestore())
    }

    override fun getTransactionService(): ChatUsersListener {
        return ChatUsersListener(getFirestore())
    }

    private fun getFirestore(): FirebaseFirestore {
        return firestoreLazy.value
    }

    private fun getFirebaseAuth(): FirebaseAuth {
        return authLazy.value
    }

    private fun getFirebaseApp(): FirebaseApp {
        return appLazy.value
    }

    companion object {
        private fun initFirebaseApp(context: Context, firebaseServices: FirebaseServices): FirebaseApp {
            // The lookup is by name because initializeApp throws when an app with that name is
            // already registered, for example when this class is constructed a second time.
            val existingApp = FirebaseApp.getApps(context)
                .firstOrNull { it.name == firebaseServices.firebaseAppName }

            return existingApp ?: run {
                val options = FirebaseOptions.Builder()
                    .setProjectId(firebaseServices.firebaseProjectId)
                    .setApiKey(firebaseServices.firebaseApiKey)
                    .setApplicationId(firebaseServices.firebaseApplicationId)
                    .setStorageBucket(firebaseServices.firebaseStorageBucket)
                    .build()
                FirebaseApp.initializeApp(context, options, firebaseServices.firebaseAppName)
            }
        }

        private fun createFirebaseAuth(firebaseServices: FirebaseServices): FirebaseAuth {
            return FirebaseAuth.getInstance(firebaseServices.getFirebaseApp())
        }

        private fun createFirestore(firebaseServices: FirebaseServices): FirebaseFirestore {
            // Settings are applied right after getInstance and before any use, because Firestore
            // rejects settings changes once the instance has been used. Persistence keeps an
            // on-disk cache for offline reads.
            return FirebaseFirestore.getInstance(firebaseServices.getFirebaseApp()).apply {
                firestoreSettings = FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(true)
                    .build()
            }
        }
    }
}
