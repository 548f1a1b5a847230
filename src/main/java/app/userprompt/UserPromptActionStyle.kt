package app.userprompt

/** The prompt action styles under the name the rating feedback presenters use. */
typealias UserPromptActionStyle = ActionStyle
