/*
 * Renders the combined consent flow from the view model's state: a title, the terms HTML in a web
 * view, then the consent checkboxes and a continue button. State flows one way: the screen reads
 * the model's state and sends each user action back to the model, which emits a new state that
 * redraws the screen. Checkboxes and the button appear only after the web view reports its page as
 * loaded. Continue stays disabled until every non-optional consent is checked.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton

/**
 * Composable screen for the combined consent flow.
 *
 * Displays:
 * - Title
 * - Markdown-rendered terms and consent text
 * - Individual consent checkboxes
 * - Continue button (enabled when all mandatory checkboxes are checked)
 *
 * @param model The ViewModel managing the consent state
 */
@Composable
fun ConsentScreen(
   model: CombinedConsentViewModel
) {
   // Reading the collected value recomposes the screen on every emission, so each checkbox toggle
   // shows up only after the model publishes a new state.
   val state = model.state.collectAsState().value
   val scrollState = rememberScrollState()

   // Keyed on state, so the flag is rebuilt for every new state object. For example, with
   // mandatory A checked and optional B unchecked it is true, and with no mandatory consents it is
   // also true.
   val allMandatoryChecked by remember(state) {
      derivedStateOf {
         val mandatory = state.consents.filter { !it.isOptional }
         mandatory.isEmpty() || mandatory.all { it.isChecked }
      }
   }

   Column(
      modifier = Modifier
         .fillMaxSize()
         .verticalScroll(scrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Text(
         text = state.title,
         style = IncodeTheme.textStyles().h2,
         modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 56.dp),
      )

      // The loaded flag reported here drives the state.isPageLoaded check below.
      MarkdownWebView(
         html = state.terms,
         onPageLoaded = { model.updatePageLoadedState(it) }
      )

      Spacer(modifier = Modifier.weight(1f))

      // Hides the consents and the continue button until the terms page reports it has loaded.
      if (state.isPageLoaded) {
         Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ) {
            // Each checkbox sends its own checkboxId, so the model updates only that entry.
            state.consents.forEach { checkbox ->
               MarkdownCheckbox(
                  state = checkbox,
                  onCheckedChange = { isChecked ->
                     model.updateCheckboxState(
                        checkboxId = checkbox.checkboxId,
                        isChecked = isChecked
                     )
                  }
               )
               Spacer(modifier = Modifier.height(12.dp))
            }
         }

         // Its enabled flag follows allMandatoryChecked, so sendCombinedConsent can only be
         // triggered from here once every mandatory consent is checked.
         IncodeButton(
            modifier = Modifier
               .fillMaxWidth()
               .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 20.dp),
            text = stringResource(id = R.string.onboard_sdk_btn_continue),
            enabled = allMandatoryChecked,
            onClick = { model.sendCombinedConsent() },
         )
      }
   }
}
