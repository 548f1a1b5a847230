package suggestions

/** PickSuggestionModule under the name the screens importing it from here use. */
typealias PickSuggestionModule = app.suggestions.pick.PickSuggestionModule
