package testsupport

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.home.journey.PredictionsFragment
import app.home.journey.SuggestedLocationItem
import app.recycler.DelegationAdapter
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The home screen (JourneyBaseActivity) of the signed-in rider, opened as the app opens it, for the job tests that
 * follow a ride on it. The ride screens run endless animations (loaders, pulses): with frames drawn as soon as they
 * are asked for, the main looper would never be idle, so frames come at 60 a second of the looper's clock, which
 * [awaitHome] moves on.
 */
fun openHome(): JourneyBaseActivity {
    ShadowChoreographer.setPaused(true)
    // The app comes to the foreground with the home (its user graph's state sources start, as on Android): the
    // process lifecycle that reports it is kept across the tests of one run, and reports it once only.
    startedApp.onForeground()
    return Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
}

/** Runs the main looper, 16 ms of its clock at a time, until [done] holds or [seconds] have passed. */
fun awaitHome(what: String, seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1_000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }
}

/** The state screen that the home shows in its slider. */
val JourneyBaseActivity.stateScreen: Fragment? get() = supportFragmentManager.fragments.lastOrNull { it.isVisible }

/** The places that the home's predictions screen lists, by their titles. */
val JourneyBaseActivity.predictions: List<String>
    get() = ((stateScreen as? PredictionsFragment)?.binding?.predictionsList?.adapter as? DelegationAdapter<*>)?.items.orEmpty()
        .mapNotNull { (it as? SuggestedLocationItem)?.suggestedLocation?.title }

/** The tabs that the home's category bar shows, by their labels. */
val JourneyBaseActivity.categoryBarTabs: List<String>
    get() = mutableListOf<String>().also { tabs -> findViewById<View>(R.id.categoryBarView)?.let { collect(it, tabs) } }

/**
 * The texts that the screen shows: its visible text views and Compose texts, its pop-ups' (drop-down menus) and
 * dialogs' (bottom sheets, dialogs) too.
 */
fun Activity.shownTexts(): List<String> = mutableListOf<String>().also { texts -> windows().forEach { collect(it, texts) } }

/**
 * The screen's window, then the windows of their own shown over it: pop-ups (as a drop-down menu's) and the activity's
 * dialogs (bottom sheets, dialogs: views whose context is the activity).
 */
private fun Activity.windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) }
    fun View.activity(): Activity? { var c = context; while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }; return null }
    return listOf(window.decorView) + (global as List<*>).filterIsInstance<View>().filter {
        it != window.decorView && (it.activity() == this || it.applicationWindowToken != null && it.applicationWindowToken == window.decorView.windowToken)
    }
}

private fun collect(view: View, into: MutableList<String>) {
    if (view.visibility != View.VISIBLE) return
    (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { into += it.toString() }
    if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
}

private fun collect(node: SemanticsNode, into: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
    node.children.forEach { collect(it, into) }
}

/**
 * Clicks the first Compose element of the screen (or of a pop-up or dialog over it) whose text is [text], as a tap on it does;
 * a disabled one takes no tap, so the next frames are awaited for it to be enabled.
 */
fun Activity.clickText(text: String) {
    checkNotNull(element(text, SemanticsActions.OnClick)) { "no element showing $text" }
    awaitHome("$text enabled", 5) { SemanticsProperties.Disabled !in element(text, SemanticsActions.OnClick)!!.config }
    val node = element(text, SemanticsActions.OnClick)!!
    checkNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$text can't be clicked" }.invoke()
}

/**
 * Types [text] into the Compose text field labelled [label] (the screen's first field when [label] is null), as the
 * keyboard's input does (it replaces what the field held).
 */
fun Activity.typeInto(label: String?, text: String) {
    val node = checkNotNull(element(label, SemanticsActions.SetText)) { "no text field labelled $label" }
    checkNotNull(node.config[SemanticsActions.SetText].action).invoke(AnnotatedString(text))
}

private fun Activity.element(text: String?, action: SemanticsPropertyKey<*>): SemanticsNode? {
    fun find(view: View): SemanticsNode? {
        if (view.visibility != View.VISIBLE) return null
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode, text, action)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    return windows().firstNotNullOfOrNull { find(it) }
}

private fun find(node: SemanticsNode, text: String?, action: SemanticsPropertyKey<*>): SemanticsNode? {
    if ((text == null || node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) && node.config.getOrNull(action) != null) return node
    return node.children.firstNotNullOfOrNull { find(it, text, action) }
}
