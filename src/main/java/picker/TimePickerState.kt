/*
 * Holds the selection for a day, hour and five-minute time picker, kept between a start point
 * about an hour ahead and thirty days from now. The selection is a plain millisecond field, while
 * the offered hours and minutes are Compose state. Each select call rewrites the selection, then
 * calls updateOptions to rebuild both lists relative to the start. The offset and index getters
 * map the selection back to positions in those lists.
 */
package picker

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.Calendar

class TimePickerState(
    startTime: Long = System.currentTimeMillis(),
    now: Long = System.currentTimeMillis()
) {

    companion object

    // one hour from now, rounded up to the next five minutes
    private val _startCalendar: Calendar = Calendar.getInstance().apply {
        // For example, a now two minutes past a five-minute mark becomes now plus 63 minutes.
        timeInMillis = now.coerceAtLeast(3600000L + now + (300000L - now % 300000L))
    }

    private var _selectedTime: Long = startTime

    private val _minutes = mutableStateOf<List<Int>>(emptyList())
    private val _hours = mutableStateOf<List<Int>>(emptyList())
    private val _visibleRange = mutableIntStateOf(30)

    init {
        // selection is limited to the next 30 days
        _selectedTime = startTime.coerceIn(_startCalendar.timeInMillis, now + 2592000000L)
        updateOptions()
    }

    /**
     * Adds the start year's length across a year change, so start day 364 of a 365-day year and
     * selected day 2 give 3.
     */
    fun getDayOffset(): Int = getSelectedCalendar().let { selected ->
        selected.get(Calendar.DAY_OF_YEAR) - _startCalendar.get(Calendar.DAY_OF_YEAR) +
            if (selected.get(Calendar.YEAR) > _startCalendar.get(Calendar.YEAR)) _startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) else 0
    }

    /**
     * On the start day hours count from the start hour; on later days the hour of day itself is
     * returned.
     */
    fun getHourOffset(): Int = if (isSameDay()) {
        getSelectedCalendar().get(Calendar.HOUR_OF_DAY) - _startCalendar.get(Calendar.HOUR_OF_DAY)
    } else {
        getSelectedCalendar().get(Calendar.HOUR_OF_DAY)
    }

    fun getMinuteIndex(): Int {
        // Minutes round up, so 58 becomes 60, which no list holds, and 0 is returned.
        val index = roundUpToNearestFive(getSelectedCalendar().get(Calendar.MINUTE))
        if (index == 0 || _minutes.value.indexOf(index) != -1) {
            return _minutes.value.indexOf(index)
        }
        return 0
    }

    fun getHour(index: Int): Int = _hours.value[index]

    fun getHours(): List<Int> = _hours.value

    fun setHours(hours: List<Int>) {
        _hours.value = hours
    }

    fun getSelectedCalendar(): Calendar = _selectedTime.let { time -> Calendar.getInstance().apply { timeInMillis = time } }

    fun getSelectedTime(): Long = _selectedTime

    fun getVisibleRange(): Int = _visibleRange.intValue

    fun isSameDay(): Boolean = _startCalendar.let { startDate ->
        val selectedDate = getSelectedCalendar()

        startDate.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) &&
            startDate.get(Calendar.DAY_OF_YEAR) == selectedDate.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameHour(): Boolean = _startCalendar.get(Calendar.HOUR_OF_DAY) == getSelectedCalendar().get(Calendar.HOUR_OF_DAY) && isSameDay()

    fun updateOptions() {
        val startHour = _startCalendar.get(Calendar.HOUR_OF_DAY)
        val startMinute = roundUpToNearestFive(_startCalendar.get(Calendar.MINUTE))

        // needed for jumping an hour when the start minute rounds up to 60
        val shouldJumpAnHour = startMinute == 60

        val numberOfMinuteSteps = (60 - startMinute) / 5
        // The shortened list applies only while the selection is in the start hour of the start
        // day; a start minute of 45 gives 45, 50, 55.
        val minutes = if (numberOfMinuteSteps != 0 && isSameHour()) {
            (0 until numberOfMinuteSteps).map { index ->
                startMinute + index * 5
            }
        } else {
            (0 until 12).map { index ->
                index * 5
            }
        }

        _minutes.value = minutes
        // The && binds first; a start at 22:58 rounds to minute 60 and leaves only hour 23.
        val hours = if (shouldJumpAnHour && startHour == 23 || !isSameDay()) {
            (0 until 24).map { it }
        } else {
            val remainingHours = 24 - (startHour + (if (shouldJumpAnHour) 1 else 0))
            (0 until remainingHours).map { it + startHour + (if (shouldJumpAnHour) 1 else 0) }
        }

        _hours.value = hours
    }

    fun roundUpToNearestFive(number: Int): Int {
        val remainder = number % 5
        val addToNumber = if (remainder > 0) 1 else 0
        // For example 7 gives (1 + 1) * 5 = 10, while 10 stays 10.
        return (number / 5 + addToNumber) * 5
    }

    fun selectDay(index: Int) {
        // Index 0 is the start point itself, and each index adds exactly 24 hours.
        _selectedTime = _startCalendar.timeInMillis + index * 86400000L
        // This must follow the assignment because isSameDay and isSameHour read _selectedTime.
        updateOptions()
    }

    fun selectHour(index: Int) {
        val selectedTimeCalendar = Calendar.getInstance()
        selectedTimeCalendar.timeInMillis = _selectedTime
        selectedTimeCalendar.set(Calendar.HOUR_OF_DAY, _hours.value[index])
        // Only the hour field changes; with a 14:35 start, picking hour 14 over 15:20 gives 14:20,
        // lifted to 14:35.
        _selectedTime = selectedTimeCalendar.timeInMillis.coerceAtLeast(_startCalendar.timeInMillis)
        updateOptions()
    }

    fun selectMinute(index: Int) {
        val selectedTimeCalendar = Calendar.getInstance()
        selectedTimeCalendar.timeInMillis = _selectedTime
        selectedTimeCalendar.set(Calendar.MINUTE, _minutes.value[index])
        _selectedTime = selectedTimeCalendar.timeInMillis
        updateOptions()
    }

    fun getMinute(index: Int): Int = _minutes.value[index]
    fun getMinutes(): List<Int> = _minutes.value

    fun setMinutes(minutes: List<Int>) {
        _minutes.value = minutes
    }

    /**
     * Gives the moment selectDay would store for this index, without changing the selection.
     */
    fun dayStartMillis(index: Int): Long = _startCalendar.timeInMillis + index * 86400000L
}
