package journeytextlabel

/** JourneyTextLabelFragment under the name the screens importing it from here use. */
internal typealias JourneyTextLabelFragment = com.cydaza.rider.presentation.journeylabels.type.text.JourneyTextLabelFragment
