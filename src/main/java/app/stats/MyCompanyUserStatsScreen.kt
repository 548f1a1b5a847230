/*
 * Builds a Compose screen of company user statistics, wrapped in a modal bottom sheet that offers
 * a share action. MyCompanyUserStatsScreen passes the view state and every callback through the
 * sheet's content slot to userStatsScreenContent. That function shows exactly one body: loading
 * placeholders, an error with retry, the non-micro message, or the micro view with totals and
 * status rows. A single ScrollState is created in the content and shared by the micro view, which
 * scrolls with it, and the toolbar divider, whose color is derived from it. All clicks go upward
 * through lambdas, and the only state changed here is the sheet's visibility and the scroll
 * position.
 */
package app.stats

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cydaza.rider.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.billing.form.MyCompanyToolbar

import app.design.buttons.PrimaryButton

import ui.error.GenericErrorFullScreen

import ui.placeholder.Placeholder

import theme3.AppTheme

/**
 * Puts content under a ModalBottomSheetLayout whose sheet holds the share prompt. The caller owns
 * bottomSheetState and must show the sheet itself, because this code only ever hides it.
 */
@Composable
fun MyCompanyUserStatsShareBottomSheet(
	bottomSheetState: ModalBottomSheetState,
	modifier: Modifier = Modifier,
	onShareButtonClick: () -> Unit,
	content: @Composable () -> Unit
) {
	// The scope is tied to this composition, so a pending hide animation is cancelled if the
	// composable leaves the tree.
	val scope = rememberCoroutineScope()

	// Back is intercepted only while the sheet is visible, so the first press closes the sheet.
	// When the sheet is hidden the handler is disabled and back goes to whatever other handler is
	// registered.
	BackHandler(enabled = bottomSheetState.isVisible) {
		hideBottomSheet(scope = scope, state = bottomSheetState)
	}

	// Only the top corners are rounded, because the sheet rises from the bottom edge.
	val shape = RoundedCornerShape(
		topStart = 12.dp,
		topEnd = 12.dp
	)

	ModalBottomSheetLayout(
		sheetContent = { shareBottomSheetLayout(onShareButtonClick = onShareButtonClick) },
		modifier = modifier,
		sheetState = bottomSheetState,
		sheetShape = shape,
		sheetElevation = 4.dp,
		content = { shareBottomSheetBody(content = content) }
	)
}

/**
 * hide() is a suspend function that animates the sheet, so it has to run in a coroutine. Launching
 * it lets the back callback return at once instead of waiting for the animation.
 */
private fun hideBottomSheet(scope: CoroutineScope, state: ModalBottomSheetState) {
	scope.launch {
		state.hide()
	}
}

/**
 * Declared as a ColumnScope extension so it can be called straight from sheetContent, which runs
 * in that scope. The layout still nests its own padded Column.
 */
@Composable
private fun ColumnScope.shareBottomSheetLayout(onShareButtonClick: () -> Unit) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(16.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Spacer(modifier = Modifier.height(16.dp))
		Image(
			painter = painterResource(R.drawable.il_people_heart),
			contentDescription = null
		)
		Spacer(modifier = Modifier.height(16.dp))
		Text(
			text = stringResource(R.string.my_company_share_alert_title),
			color = AppTheme.colors.textPrimary,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.title
		)
		Spacer(modifier = Modifier.height(8.dp))
		Text(
			text = stringResource(R.string.my_company_share_alert_message),
			color = AppTheme.colors.textSecondary,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.body
		)
		Spacer(modifier = Modifier.height(32.dp))
		// The click is passed straight through, so the sheet stays open after sharing unless the
		// caller hides it.
		PrimaryButton(
			text = stringResource(R.string.my_company_share_alert_button_title),
			onClick = onShareButtonClick
		)
	}
}

/**
 * Plain pass-through of the caller's content, used as the layout's main content beneath the sheet.
 */
@Composable
private fun shareBottomSheetBody(content: @Composable () -> Unit) {
	content.invoke()
}

/**
 * Pill-shaped badge for a count. wrapContentSize sizes it to the digits, and CircleShape on a box
 * wider than it is tall gives rounded ends. The value is printed as is, so callers decide which
 * values deserve a badge.
 */
@Composable
private fun MyCompanyUserStatsValueIndicator(
	modifier: Modifier = Modifier,
	value: Int
) {
	Box(
		modifier = modifier
			.testTag("mc_user_stats_pending_notification_view")
			.wrapContentSize()
			.background(
				color = AppTheme.colors.notificationBackground,
				shape = CircleShape
			)
			.padding(
				horizontal = 9.dp,
				vertical = 4.dp
			),
		contentAlignment = Alignment.Center,
	) {
		Text(
			text = value.toString(),
			color = AppTheme.colors.notificationText,
			style = AppTheme.typography.label
		)
	}
}

/**
 * Skeleton shown while loading: one tall block standing in for the header card, then two short
 * bars of different widths standing in for text lines.
 */
@Composable
private fun MyCompanyUserStatsLoadingView(modifier: Modifier = Modifier) {
	Column(
		modifier = modifier
			.padding(16.dp)
			.fillMaxWidth()
			.wrapContentHeight(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Placeholder(height = 128.dp)
		Spacer(modifier = Modifier.height(32.dp))
		Placeholder(width = 270.dp, height = 16.dp)
		Spacer(modifier = Modifier.height(16.dp))
		Placeholder(width = 104.dp, height = 16.dp)
	}
}

/**
 * Card that shows the current user count in large type, with an active and pending summary beneath
 * it.
 */
@Composable
private fun MyCompanyUserStatsMicroHeader(modifier: Modifier = Modifier, totals: UserStatsTotal) {
	Box(
		modifier = modifier
			.padding(all = 16.dp),
		contentAlignment = Alignment.TopStart
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.clip(RoundedCornerShape(8.dp))
				.background(AppTheme.colors.cardBackground)
				.padding(
					horizontal = 16.dp,
					vertical = 26.dp
				),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = stringResource(R.string.my_company_users_stats_current_users),
				modifier = Modifier.align(Alignment.CenterHorizontally),
				color = AppTheme.colors.textPrimary,
				style = AppTheme.typography.body
			)
			Text(
				text = totals.current.toString(),
				modifier = Modifier
					.testTag("mc_user_stats_current_indicator_view")
					.align(Alignment.CenterHorizontally),
				color = AppTheme.colors.textPrimary,
				fontSize = 29.sp,
				style = AppTheme.typography.display
			)
			Spacer(modifier = Modifier.height(8.dp))

			// Reuses the list titles, lowercased, instead of separate strings. Kotlin's
			// lowercase() uses the invariant locale.
			val active = stringResource(R.string.my_company_users_list_activate_title).lowercase()
			val pending = stringResource(R.string.my_company_users_list_pending_title).lowercase()
			// With active 5 and pending 2, this reads "5 " + active title + " · 2 " + pending
			// title.
			val total = "${totals.active} " + active + " · ${totals.pending} " + pending

			Text(
				text = total,
				modifier = Modifier
					.testTag("mc_user_stats_status_indicator_view")
					.align(Alignment.CenterHorizontally),
				color = AppTheme.colors.textSecondary,
				fontSize = 14.sp,
				style = AppTheme.typography.body
			)
		}
	}
}

/**
 * One tappable row. The label takes all spare width through weight(1f), pushing the optional badge
 * and the arrow to the end. A count of null leaves the badge out, and a 1 dp divider follows the
 * row.
 */
@Composable
private fun MyCompanyUserStatsMicroStatusItem(
	modifier: Modifier = Modifier,
	labelText: String,
	count: Int? = null,
	onStatusItemClick: () -> Unit
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Remembered so the same interaction source, and with it the ripple state, survives
		// recompositions.
		val interactionSource = remember { MutableInteractionSource() }
		Row(
			modifier = Modifier
				.clickable(
					interactionSource = interactionSource,
					indication = ripple(color = AppTheme.colors.rippleColor),
					onClick = onStatusItemClick
				)
				.fillMaxWidth()
				.padding(
					horizontal = 16.dp,
					vertical = 20.dp
				),
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				text = labelText,
				modifier = Modifier.weight(1f),
				color = AppTheme.colors.textPrimary,
				style = AppTheme.typography.body
			)
			count?.let {
				MyCompanyUserStatsValueIndicator(value = it)
			}
			Icon(
				painter = painterResource(R.drawable.ic_arrow_marker),
				contentDescription = null,
				tint = AppTheme.colors.iconTint
			)
		}
		// The padding comes before fillMaxWidth and background, so the 1 dp line is drawn inset by
		// 16 dp on each side rather than edge to edge.
		Spacer(
			modifier = Modifier
				.height(1.dp)
				.padding(
					horizontal = 16.dp
				)
				.fillMaxWidth()
				.background(color = AppTheme.colors.divider)
		)
	}
}

/**
 * Micro-company body: the header card, three status rows and an add-user button, all in one column
 * scrolled by the shared scrollState. That state is what the toolbar divider reads.
 */
@Composable
private fun MyCompanyUserStatsMicroView(
	modifier: Modifier = Modifier,
	scrollState: ScrollState,
	totals: UserStatsTotal,
	onActiveUsersClick: () -> Unit,
	onPendingUsersClick: () -> Unit,
	onDisabledUsersClick: () -> Unit,
	onAddNewUserClick: () -> Unit
) {
	Column(
		modifier = modifier
			.testTag("mc_user_stats_micro_state")
			.fillMaxHeight()
			.verticalScroll(scrollState),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			MyCompanyUserStatsMicroHeader(totals = totals)
			MyCompanyUserStatsMicroStatusItem(
				modifier = Modifier.testTag("mc_user_stats_activated_view"),
				labelText = stringResource(R.string.my_company_users_list_activate_title),
				onStatusItemClick = onActiveUsersClick
			)
			MyCompanyUserStatsMicroStatusItem(
				modifier = Modifier.testTag("mc_user_stats_pending_view"),
				labelText = stringResource(R.string.my_company_users_list_pending_title),
				count = totals.pending.takeIf { it > 0 },
				onStatusItemClick = onPendingUsersClick
			)
			MyCompanyUserStatsMicroStatusItem(
				modifier = Modifier.testTag("mc_user_stats_disabled_view"),
				labelText = stringResource(R.string.my_company_users_list_disabled_title),
				onStatusItemClick = onDisabledUsersClick
			)
		}
		Box(
			modifier = Modifier
				.padding(all = 16.dp)
				.background(AppTheme.colors.background),
			contentAlignment = Alignment.TopStart
		) {
			PrimaryButton(
				text = stringResource(R.string.my_company_users_stats_add_new_button_text),
				onClick = onAddNewUserClick
			)
		}
	}
}

/**
 * Non-micro body, with no scrolling. The weighted inner column takes the height left above the
 * button and centers the illustration and message in it, so the button sits at the bottom.
 */
@Composable
private fun MyCompanyUserStatsNonMicroView(
	modifier: Modifier = Modifier,
	onNonMicroClick: () -> Unit
) {
	Column(
		modifier = modifier
			.testTag("mc_user_stats_non_micro_state")
			.fillMaxHeight(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.Start
		) {
			Image(
				painter = painterResource(R.drawable.il_accounts_in_folder),
				contentDescription = null,
				modifier = Modifier.align(Alignment.CenterHorizontally)
			)
			Text(
				text = stringResource(R.string.my_company_users_stats_non_micro_message),
				modifier = Modifier
					.padding(16.dp)
					.align(Alignment.CenterHorizontally),
				color = AppTheme.colors.textSecondary,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.body
			)
		}
		Box(
			modifier = Modifier
				.padding(all = 16.dp)
				.background(AppTheme.colors.background),
			contentAlignment = Alignment.TopStart
		) {
			PrimaryButton(
				text = stringResource(R.string.my_company_billing_invoices_corporate_button),
				onClick = onNonMicroClick
			)
		}
	}
}

/**
 * Public entry point. The caller supplies the view state, the sheet state and every callback, and
 * this function only wires them into the sheet and its content.
 */
@Composable
fun MyCompanyUserStatsScreen(
	modifier: Modifier = Modifier,
	state: MyCompanyUserStatsViewState,
	shareBottomSheetState: ModalBottomSheetState,
	onBackClick: () -> Unit,
	onHelpClick: () -> Unit,
	onNonMicroClick: () -> Unit,
	onActiveUsersClick: () -> Unit,
	onPendingUsersClick: () -> Unit,
	onDisabledUsersClick: () -> Unit,
	onAddNewUserClick: () -> Unit,
	onShareButtonClick: () -> Unit,
	onRetryClick: () -> Unit
) {
	MyCompanyUserStatsShareBottomSheet(
		bottomSheetState = shareBottomSheetState,
		onShareButtonClick = onShareButtonClick,
		content = {
			userStatsScreenContent(
				modifier = modifier,
				onHelpClick = onHelpClick,
				onBackClick = onBackClick,
				state = state,
				onRetryClick = onRetryClick,
				onNonMicroClick = onNonMicroClick,
				onActiveUsersClick = onActiveUsersClick,
				onPendingUsersClick = onPendingUsersClick,
				onDisabledUsersClick = onDisabledUsersClick,
				onAddNewUserClick = onAddNewUserClick
			)
		}
	)
}

/**
 * Lays out the toolbar, a divider line beneath it, and one body chosen from the state.
 */
@Composable
private fun userStatsScreenContent(
	modifier: Modifier,
	onHelpClick: () -> Unit,
	onBackClick: () -> Unit,
	state: MyCompanyUserStatsViewState,
	onRetryClick: () -> Unit,
	onNonMicroClick: () -> Unit,
	onActiveUsersClick: () -> Unit,
	onPendingUsersClick: () -> Unit,
	onDisabledUsersClick: () -> Unit,
	onAddNewUserClick: () -> Unit
) {
	Column(
		modifier = modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Created outside the branches so the divider logic always has a state to read. Only the
		// micro view actually scrolls with it, so in other states the divider stays transparent
		// once layout is measured.
		val scrollState = rememberScrollState()
		// Read here because AppTheme.colors needs a composable context, and the derivedStateOf
		// lambda is not one.
		val loaderColor = AppTheme.colors.divider
		// The divider below the toolbar is only visible while there is content left to scroll
		val toolbarBackground: Color by remember {
			derivedStateOf {
				val maxValue = scrollState.maxValue
				// maxValue stays Int.MAX_VALUE until the scroll content is measured, and that case
				// is treated as nothing to scroll. With maxValue 600: value 200 shows the divider
				// color and value 600 turns it transparent. Content that fits gives maxValue 0 and
				// value 0, which is transparent.
				if (maxValue != Int.MAX_VALUE && scrollState.value != maxValue) {
					loaderColor
				} else {
					Color.Transparent
				}
			}
		}

		val title = stringResource(R.string.my_company_home_item_users_title)
		val helpText = stringResource(R.string.my_company_billing_help_text)
		// The help action label is given only for a loaded, error-free micro state, and null is
		// passed in every other case.
		val help =
			if (state.isMicro && !state.isLoading && !state.showError) helpText else null

		MyCompanyToolbar(
			title = title,
			actionLabel = help,
			onActionClicked = onHelpClick,
			onBackClicked = onBackClick
		)
		Spacer(
			modifier = Modifier
				.height(1.dp)
				.fillMaxWidth()
				.background(color = toolbarBackground)
		)
		// The checks go in order, so loading wins over error and error wins over the micro flag.
		// For example, isLoading and showError both true shows the loading skeleton.
		if (state.isLoading){
			MyCompanyUserStatsLoadingView()
		} else if (state.showError) {
			GenericErrorFullScreen(
				subtitle = stringResource(R.string.generic_error_retry_message),
				actionText = stringResource(R.string.generic_error_retry_button),
				onAction = onRetryClick
			)
		} else if (!state.isMicro) {
			MyCompanyUserStatsNonMicroView(
				onNonMicroClick = onNonMicroClick
			)
		} else {
			// In the micro state with null totals, nothing is drawn below the toolbar and divider.
			state.totals?.let {
				MyCompanyUserStatsMicroView(
					scrollState = scrollState,
					totals = it,
					onActiveUsersClick = onActiveUsersClick,
					onPendingUsersClick = onPendingUsersClick,
					onDisabledUsersClick = onDisabledUsersClick,
					onAddNewUserClick = onAddNewUserClick
				)
			}
		}
	}
}
