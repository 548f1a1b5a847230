/*
 * Builds a three-column wheel for picking a day, hour and minute, with every column reading from
 * and writing to one remembered TimePickerState. Each column gets its own picker state, seeded
 * from that shared state's offset or index. A coroutine per column watches its scrolling flag.
 * When scrolling stops on a new index, it writes that index into the shared state and reports the
 * combined time through the callback. The hour and minute columns use an endless wheel when they
 * hold more than three entries and a bounded picker otherwise, and small private composables draw
 * one 60 dp row per index.
 */
package picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import theme3.AppTheme

/**
 * TimePickerState is built only from the first date passed in. After that, the callback fires once
 * per date key and once each time a column settles on a new index.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    date: Long = System.currentTimeMillis(),
    onDateSelect: (Long) -> Unit
) {
    val context = LocalContext.current
    val timeState = remember { TimePickerState(date) }
    val formatter = remember { TimeFormatter(context) }

    // Keeps a reference to the newest onDateSelect so the long-running collectors below call the
    // current lambda without restarting their LaunchedEffect when the caller passes a new one.
    val latestOnDateSelect by rememberUpdatedState(onDateSelect)

    // Runs on first composition and again whenever date changes, so the caller gets the current
    // selection without any scrolling.
    LaunchedEffect(date) {
        latestOnDateSelect(timeState.getSelectedTime())
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The day wheel is sized by getVisibleRange and starts at getDayOffset. The same count
        // goes to Picker below, so indexes passed to selectDay and dayStartMillis stay in the same
        // range.
        val dayState = rememberPickerState(timeState.getVisibleRange(), timeState.getDayOffset())
        LaunchedEffect(dayState) {
            // Emits only when scrolling stops. distinctUntilChanged drops a stop on the same
            // index, so a fling that settles back on index 4 sends nothing. buffer(1) holds one
            // pending index while the collector is still running.
            snapshotFlow { dayState.isScrolling }
                .filter { !it }
                .map { dayState.index }
                .distinctUntilChanged()
                .buffer(1)
                .collect {
                // The day is stored before getSelectedTime is read, so the callback sees the new
                // day rather than the previous one.
                timeState.selectDay(it)
                latestOnDateSelect(timeState.getSelectedTime())
            }
        }
        Picker(
            state = dayState,
            count = timeState.getVisibleRange(),
            modifier = Modifier.size(108.dp, 180.dp)
        ) { index ->
            PickerEllipsisItem(
                formatter = formatter,
                timeState = timeState,
                scope = this,
                index = index
            )
        }
        Spacer(modifier = Modifier.width(32.dp))
        // The hour wheel starts at getHourOffset and has one slot per entry of getHours.
        val hourState = rememberPickerState(timeState.getHours(), timeState.getHourOffset())
        LaunchedEffect(hourState) {
            snapshotFlow { hourState.isScrolling }
                .filter { !it }
                .map { hourState.index }
                .distinctUntilChanged()
                .buffer(1)
                .collect {
                // The hour is stored first, then the combined time is reported, matching the day
                // column's order.
                timeState.selectHour(it)
                latestOnDateSelect(timeState.getSelectedTime())
            }
        }
        // Recomputed only when getHours returns a value unequal to the previous key. For example,
        // 24 hours gives 24 > 3 and so an endless wheel, while a list of three gives a bounded
        // Picker.
        val hasOverflowHours = remember(timeState.getHours()) {
            derivedStateOf {
                timeState.getHours().size > 3
            }
        }
        if (hasOverflowHours.value) {
            EndlessPicker(
                picker = hourState,
                count = timeState.getHours().size,
                modifier = Modifier.size(56.dp, 180.dp)
            ) { index ->
                EndlessPickerItem(
                    formatter = formatter,
                    timeState = timeState,
                    scope = this,
                    index = index
                )
            }
        } else {
            Picker(
                state = hourState,
                count = timeState.getHours().size,
                modifier = Modifier.size(56.dp, 180.dp)
            ) { index ->
                PickerItem(
                    formatter = formatter,
                    timeState = timeState,
                    scope = this,
                    index = index
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Unlike day and hour, the minute wheel starts at getMinuteIndex rather than an offset
        // method.
        val minuteState = rememberPickerState(timeState.getMinutes(), timeState.getMinuteIndex())
        val hasOverflowMinutes = remember(timeState.getMinutes()) {
            derivedStateOf {
                timeState.getMinutes().size > 3
            }
        }
        // Uses the same settle-then-report pipeline as the other two columns, but writes through
        // selectMinute.
        LaunchedEffect(minuteState) {
            snapshotFlow { minuteState.isScrolling }
                .filter { !it }
                .map { minuteState.index }
                .distinctUntilChanged()
                .buffer(1)
                .collect {
                timeState.selectMinute(it)
                latestOnDateSelect(timeState.getSelectedTime())
            }
        }
        if (hasOverflowMinutes.value) {
            EndlessPicker(
                picker = minuteState,
                count = timeState.getMinutes().size,
                modifier = Modifier.size(56.dp, 180.dp)
            ) { index ->
                EndlessPickerOverflowItem(
                    formatter = formatter,
                    timeState = timeState,
                    scope = this,
                    index = index
                )
            }
        } else {
            Picker(
                state = minuteState,
                count = timeState.getMinutes().size,
                modifier = Modifier.size(56.dp, 180.dp)
            ) { index ->
                PickerOverflowItem(
                    formatter = formatter,
                    timeState = timeState,
                    scope = this,
                    index = index
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Hour row for the endless wheel. It sets no maxLines or overflow, so long text is not clipped to
 * one line.
 */
@Composable
private fun EndlessPickerItem(
    formatter: TimeFormatter,
    timeState: TimePickerState,
    scope: BoxScope,
    index: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatter.formatHour(timeState.getHour(index)),
            color = AppTheme.colors.itemText(),
            style = AppTheme.typography.itemText()
        )
    }
}

/**
 * Hour row for the bounded wheel. The text is held to one line and ends in an ellipsis if it does
 * not fit the 56 dp column.
 */
@Composable
private fun PickerItem(
    formatter: TimeFormatter,
    timeState: TimePickerState,
    scope: BoxScope,
    index: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatter.formatHour(timeState.getHour(index)),
            modifier = Modifier,
            color = AppTheme.colors.itemText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.itemText()
        )
    }
}

/**
 * Day row showing the formatted start-of-day timestamp for the index. It is kept to one line with
 * an ellipsis inside the 108 dp column.
 */
@Composable
private fun PickerEllipsisItem(
    formatter: TimeFormatter,
    timeState: TimePickerState,
    scope: BoxScope,
    index: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatter.formatTimestamp(timeState.dayStartMillis(index)),
            modifier = Modifier,
            color = AppTheme.colors.itemText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.itemText()
        )
    }
}

/**
 * Minute row for the endless wheel, showing the text formatter.formatHour produces for
 * getMinute(index).
 */
@Composable
private fun EndlessPickerOverflowItem(
    formatter: TimeFormatter,
    timeState: TimePickerState,
    scope: BoxScope,
    index: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatter.formatHour(timeState.getMinute(index)),
            color = AppTheme.colors.itemText(),
            style = AppTheme.typography.itemText()
        )
    }
}

/**
 * Minute row for the bounded wheel, with the same 60 dp layout and text source as the endless
 * minute row.
 */
@Composable
private fun PickerOverflowItem(
    formatter: TimeFormatter,
    timeState: TimePickerState,
    scope: BoxScope,
    index: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatter.formatHour(timeState.getMinute(index)),
            color = AppTheme.colors.itemText(),
            style = AppTheme.typography.itemText()
        )
    }
}
