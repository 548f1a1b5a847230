package renveno.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.web.WebPageView
import app.web.WebViewState
import com.cydaza.rider.domain.safety.SyviDexInfoItem
import com.cydaza.rider.R
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity
import com.cydaza.rider.web.WebActivity
import io.reactivex.Single
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import safety4.SyviDexInfoResource
import safety4.SyviDexItem
import safety4.SyviDexListUseCase
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp

/**
 * Job 45 (safety centre): in the started app, the safety screen's home lists settings, tools and the rider's
 * country's articles; tapping an article opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SafetyCentreTest {

    @Test
    fun safetyHomeListsTheCountrysArticlesAndOpensOne() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the loading rows' animations would keep it running
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        val screen = Robolectric.buildActivity(SafetyActivity::class.java).setup().get()

        fun rows() = screen.composeRoot().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "safety_home_list_item" }
        fun SemanticsNode.title() = config.getOrNull(SemanticsProperties.ContentDescription)?.single()
        AuthStack.awaitMain("the country's articles") { frame(); rows().size == 4 }
        assertEquals(listOf(screen.getString(R.string.safety_section_screen_item_security_title),
            screen.getString(R.string.safety_section_screen_item_journey_title), "Emergencies: 112", "Riding safely"),
            rows().map { it.title() })

        rows().single { it.title() == "Emergencies: 112" }.config[SemanticsActions.OnClick].action!!()
        frame()
        val opened = shadowOf(startedApp).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://www.112.es/", graph.viewStateLookup.popViewState<WebViewState>(WebPageView::class)!!.url)
    }

    /** A remote item of a type that the app doesn't know is left out; the country's other articles still show. */
    @Test
    fun anArticleOfAnUnknownTypeLeavesTheOthersListed() {
        val article = SyviDexInfoItem("safety-tips", "highlight_item", "", "Riding safely", "", "", null, null)
        val resource = object : SyviDexInfoResource {
            override fun fetchItem(id: String): Single<SyviDexInfoItem> = Single.just(article)
            override fun getSafetyInfo() = Single.just(listOf(article, article.copy(id = "new-kind", type = "carousel")))
        }
        assertEquals(listOf(SyviDexItem.Settings, SyviDexItem.Tools, SyviDexItem.DynamicItem("safety-tips", "highlight_item", article)),
            SyviDexListUseCase(resource)().blockingGet())
    }
}

/** The screen's composition (setContent's view). */
private fun SafetyActivity.composeRoot(): RootForTest {
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(window.decorView)!!
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
