package injection

/**
 * Key type of a component's injector map: each key class names one injector.
 */
interface ComponentKey
