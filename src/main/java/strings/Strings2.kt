package strings

/** The texts of the Compose screens, as some screens name the object. */
typealias Strings2 = resources.Strings2
