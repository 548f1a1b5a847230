package cabifygomvi

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import mvi.BaseActivity

/** A Cydaza Go fragment's view: [content] in the screen's theme. */
fun Fragment.cydazaGoContent(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply { setContent { theme.PelviVia(false, content) } }

/** Hands the rider's [intent] to the Cydaza Go screen hosting this fragment. */
@Suppress("UNCHECKED_CAST")
fun Fragment.send(intent: CydazaGoIntent) = (requireActivity() as BaseActivity<CydazaGoIntent>).emit(intent)
