package app.presentation.navigation

typealias ActivityNavigator = navigation.Navigator
