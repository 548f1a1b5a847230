package unnamed

/** SectionItem under the name the screens importing it from here use. */
typealias SectionItem = app.section.SectionItem
