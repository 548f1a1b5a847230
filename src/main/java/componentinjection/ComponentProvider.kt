package componentinjection

/** A screen that holds its Dagger component, for the fragments it hosts to be injected from. */
interface ComponentProvider<C> {
    val component: C
}
