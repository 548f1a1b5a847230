/*
 * Checks DeepLinkUriNormalizer. A scheme link written with two slashes is rewritten with three, so
 * its first word becomes the path and the query is kept. Links already in the three-slash form,
 * and web links, come back unchanged.
 */
package app.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2 (open a deep link): the parsers compare paths, which only the three-slash form carries. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkUriNormalizerTest {

    @Test
    fun twoSlashLinkGetsThePathForm() {
        // Parsed as it stands, setup_journey_stops is the authority and the path is empty.
        val uri = DeepLinkUriNormalizer.normalize(Uri.parse("cydaza://setup_journey_stops?from=push"))

        assertEquals("cydaza:///setup_journey_stops?from=push", uri.toString())
        assertEquals("/setup_journey_stops", uri.path)
        assertEquals("push", uri.getQueryParameter("from"))
    }

    @Test
    fun normalizedAndWebLinksStayAsTheyAre() {
        val ready = Uri.parse("cydaza:///home")
        assertFalse(DeepLinkUriNormalizer.needsNormalization(ready))
        assertEquals(ready, DeepLinkUriNormalizer.normalize(ready))

        val web = Uri.parse("https://cydaza.com/journey/42")
        assertEquals(web.toString(), DeepLinkUriNormalizer.normalize(web).toString())
    }
}
