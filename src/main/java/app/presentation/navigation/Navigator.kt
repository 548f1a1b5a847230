package app.presentation.navigation

typealias Navigator = navigation.Navigator
