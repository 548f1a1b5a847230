package counter

// Condition checks are disabled: the argument is ignored.
fun checkCondition(condition: Boolean) {
}
