package app.layouts

//滑块状态
data class SliderState(
    //最小高度
    val minVisibleHeight: Int = 0,
    //最大高度
    val maxVisibleHeight: Int = 0,
    //当前可见高度
    val currentVisibleHeight: Float = 0F
) {
    //总体可显示的范围。
    val visibleRange = maxVisibleHeight - minVisibleHeight.toFloat()

    // currentVisibleHeight 在可显示范围内的比例，visibleRange 为 0 时 fraction=0
    val fraction = if (visibleRange == 0f) 0f else (currentVisibleHeight - minVisibleHeight) / visibleRange

    //指示器偏移量
    val indicatorOffset = (maxVisibleHeight - minVisibleHeight) * fraction
}
