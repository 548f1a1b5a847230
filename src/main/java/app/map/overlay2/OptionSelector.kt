/*
 * Adds each rule's score to each option and returns the top scorer; repeated select calls keep
 * accumulating onto earlier totals.
 */
package app.map.overlay2

class OptionSelector(private var options : List<ScoredOption>, private val rules : List<Rule>) {

    fun select() : ScoredOption {
        rules.forEach { rule ->
            options.forEach { option ->
                option.addScore(rule.score(option.anchor))
            }
        }
        return findBest(options)
    }

    /**
     * Ties keep the earliest option; an empty list makes !! throw.
     */
    private fun findBest(options : List<ScoredOption>) = options.maxByOrNull { it.score }!!
}
