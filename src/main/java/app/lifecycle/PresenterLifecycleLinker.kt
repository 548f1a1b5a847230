/*
 * Connects a view's lifecycle to its presenters: onCreate reflects over the view's class
 * hierarchy, collects fields marked PresenterField into the presenters set, attaches the view and
 * fires onViewAttached. The other lifecycle methods forward the matching call to each collected
 * presenter in set order, so they act on nothing until onCreate has run.
 */
package app.lifecycle

import com.cydaza.rider.lifecycle.PresenterException
import com.cydaza.rider.lifecycle.PresenterNotAccessibleException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView
import logging3.loggerOf

open class PresenterLifecycleLinker {
    /**
     * Insertion-ordered; a presenter equal to one already held is not added again, so repeating
     * onCreate does not duplicate callbacks.
     */
    val presenters: MutableSet<BasePresenter2<StatefulView>> = mutableSetOf()

    /**
     * Binding, then attaching, then onViewAttached: each presenter holds the view before its
     * attach hook runs.
     */
    fun onCreate(view: StatefulView) {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onCreate called for view ${view::class.java.name}")
        bindPresenters(view::class.java, view)
        attachView(view)
        initPresenters()
    }

    /**
     * Re-attaching before onResumePresenter hands each presenter the view passed on this resume.
     */
    fun onResume(view: StatefulView) {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onResume called for view ${view::class.java.name}")
        presenters.forEach {
            loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] executing onResume in ${it::class.java.name}")
            it.attachView(view)
            it.onResumePresenter()
        }
    }

    fun onPause() {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onPause called")
        presenters.forEach {
            loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] executing onPause in ${it::class.java.name}")
            it.onPausePresenter()
        }
    }

    fun onStart() {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onStart called")
        presenters.forEach {
            it.onStartPresenter()
        }
    }

    fun onDestroy() {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onDestroy called")
        presenters.forEach {
            loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] executing onDestroy in ${it::class.java.name}")
            it.onDestroyPresenter()
        }
    }

    fun onFirstLayout() {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onFirstLayout called")
        presenters.forEach {
            loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] executing onFirstLayout in ${it::class.java.name}")
            it.onDetachCleanup()
        }
    }

    fun onStop() {
        loggerOf(this).d("[Lifecycle PresenterLifeCycleLinker] onStop called")
        presenters.forEach { it.onStopPresenter() }
    }

    fun onAttach() {
        presenters.forEach { it.logUnexpectedDestroy() }
    }

    protected fun addPresenter(presenter: BasePresenter2<StatefulView>) {
        presenters.add(presenter)
    }

    internal fun attachView(view: StatefulView) {
        presenters.forEach {
            it.attachView(view)
        }
    }

    // Walks the class hierarchy up to Any and registers every field annotated with PresenterField.
    internal fun bindPresenters(kClass: Class<*>, source: Any) {
        if (!isObjectClass(kClass)) {
            // Recursing before reading this class's own fields registers superclass presenters
            // first, so they also get lifecycle calls first.
            bindPresenters(kClass.superclass, source)
            val properties = kClass.declaredFields.filter { property ->
                val isAnnotationPresent = property.isAnnotationPresent(PresenterField::class.java)
                isAnnotationPresent
            }

            properties.forEach {
                injectPresenter(it, source, kClass)
            }
        }
    }

    private fun isObjectClass(kClass: Class<*>): Boolean = kClass.kotlin == Any::class

    private fun injectPresenter(property: Field, source: Any, kClass: Class<*>) {
        // Private fields are rejected outright rather than opened by reflection.
        if (Modifier.isPrivate(property.modifiers)) {
            throw PresenterNotAccessibleException("Presenter must be accessible. Its visibility can't be private")
        }
        try {
            // Opening access lets get read protected or package-private fields from other
            // packages; access is closed again after a successful read.
            property.isAccessible = true
            // A null field fails this non-null cast; the NullPointerException branch or the null
            // re-check in the ClassCastException branch reports it.
            addPresenter(property.get(source) as BasePresenter2<StatefulView>)
            property.isAccessible = false
        } catch (illegalAccessException: IllegalAccessException) {
            throw PresenterNotAccessibleException(illegalAccessException, ("\n" +
                    "                                    The journeyBasePresenter ${property.name} of class ${kClass.canonicalName} \n" +
                    "                                    can't be accessed").trimIndent())
        } catch (e: NullPointerException) {
            throw PresenterNotAccessibleException(e, "Trying to access presenter ${kClass.canonicalName}." +
                    "${property.name} which is null. You have to assign this field in early stage of lifecycle (onAttach or onCreate).")
        } catch (e: ClassCastException) {
            // The exception skipped the reset above, so the field is still readable; reading it
            // again tells a null value apart from an object of the wrong type.
            if (property.get(source) == null) {
                throw PresenterException(e, ("\n" +
                        "                                        The @${PresenterField::class.java.canonicalName} annotated value is null on \n" +
                        "                                        class ${kClass.canonicalName}").trimIndent())
            }
            throw PresenterException(e, ("\n" +
                    "                                        The annotation ${PresenterField::class.java.canonicalName} is being used on an object\n" +
                    "                                        that is not a ${BasePresenter2::class.java.canonicalName} on the class \n" +
                    "                                        ${kClass.canonicalName}").trimIndent())
        }
    }

    /**
     * Runs only from onCreate, so onViewAttached fires once per onCreate and not on resume.
     */
    private fun initPresenters() {
        presenters.forEach { it.onViewAttached() }
    }
}
