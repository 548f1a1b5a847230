/*
 * Fixed-size ring over the array passed in, used directly rather than copied. add writes at tail
 * and wraps tail back to zero after the last slot. After filled or initialize, the slot at tail
 * holds the oldest value. get wraps any index into range, which lets SlidingRateTracker read
 * relative to count.
 */
package app.detection.fps

class CircularBuffer<T : Any?>(private val buffer: Array<T>) {

    private var head: Int = 0
    private var tail: Int = 0

    /**
     * count returns tail, the next slot add will write.
     */
    val count: Int
        get() {
            return tail
        }

    val capacity: Int
        get() {
            return buffer.size
        }

    operator fun get(index: Int): T {
        var actualIndex = index % capacity
        if (actualIndex < 0) {
            // Kotlin's % keeps the dividend's sign, so -1 % 5 is -1, and adding capacity turns it
            // into 4.
            actualIndex += capacity
        }
        return buffer[actualIndex]
    }

    fun add(item: T) {
        buffer[tail++] = item
        tail %= capacity
    }

    fun initialize(init: (Int) -> T) {
        for (i in buffer.indices) {
            buffer[i] = init(i)
        }
        head = 0
        tail = 0
    }

    companion object BufferCompanion {
        @JvmStatic
        fun filled(capacity: Int, init: (Int) -> Long): CircularBuffer<Long> {
            val buffer = Array(capacity, init)
            return CircularBuffer(buffer)

        }
    }
}
