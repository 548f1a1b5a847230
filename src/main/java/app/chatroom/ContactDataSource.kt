/*
 * Reads one contact from the Android contacts provider and returns its name, first phone number
 * and first email as ContactData. loadImage wraps queryContact in a Single. queryContact reads the
 * contact's ID, name and has-phone flag from the given URI, then runs separate queries by contact
 * ID: one for email and, only when the flag is positive, one for phone. No contact row yields
 * ContactData with every field null, while a found contact without phone or email gets empty
 * strings for those fields.
 */
package app.chatroom

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single as a0_2

@StabilityInferred(parameters = 0)
internal class ContactDataSource(
    private val context: Context
) : UriImageLoader {

    private fun queryContact(uri: Uri): ContactData {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )

        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            val hasPhoneNumberIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

            val contactId = cursor.getString(idIndex)
            val contactName = cursor.getString(nameIndex)
            val hasPhone = cursor.getInt(hasPhoneNumberIndex)
            // The contact cursor is closed before the email and phone queries run, so it is not
            // held open while they run.
            cursor.close()


            val email = queryEmail(context.contentResolver, contactId)
            // A HAS_PHONE_NUMBER of 0 skips the phone query: flag 0 gives phoneNumber "", while
            // email is still queried.
            val phoneNumber = if (hasPhone>0) queryPhone(context.contentResolver, contactId) else ""

            return ContactData(
                name = contactName,
                phoneNumber = phoneNumber,
                email = email
            )
        }
        // Reached when the query returned null or no rows; the safe call closes a non-null empty
        // cursor.
        cursor?.close()
        return ContactData()
    }

    override fun loadImage(uri: Uri): a0_2<ContactData> {
        // fromCallable defers the provider queries until subscription, and each subscription runs
        // them again.
        return a0_2.fromCallable { queryContact(uri) }
    }

    private fun queryEmail(contentResolver: ContentResolver, contactId: String?): String {
        val emailCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )

        if (emailCursor == null) return ""

        var email = ""
        // Only the first matching row is read, so a contact with several emails returns just one.
        if (emailCursor.moveToFirst()) {
            val emailIndex = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
            email = emailCursor.getString(emailIndex)
        }
        emailCursor.close()
        return email
    }

    private fun queryPhone(contentResolver: ContentResolver, contactId: String?): String {
        val phoneCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )

        if (phoneCursor==null) return ""

        var phoneNumber = ""
        // As with email, only the first phone row is used, and no row leaves "".
        if (phoneCursor.moveToFirst()) {
            val phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            phoneNumber = phoneCursor.getString(phoneIndex)
        }
        phoneCursor.close()
        return phoneNumber
    }
}
