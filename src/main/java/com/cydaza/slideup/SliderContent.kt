package com.cydaza.slideup

/**
 * The fragment side of a slider: SliderContainerManager loads fragments that are SliderContent
 * into SliderContainer.sliderContent, which holds a SlideUpHost.
 */
typealias SliderContent = SlideUpHost
