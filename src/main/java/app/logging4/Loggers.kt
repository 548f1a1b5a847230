/*
 * Keeps one process-wide set of loggers and passes each initialize, log and finish call on to
 * every logger in it. The set is filled by registering factories directly, by Class, or by class
 * name through reflection. It orders loggers by priority and then by class name, holds at most one
 * logger per class, and iterates NoOpLogger first. Register before initialize, since initialize
 * reaches only the loggers already in the set. finish empties the set, so factories must be
 * registered again afterward.
 */
package app.logging4

import android.content.Context
import com.zenratro.logger.VDLoggerException
import java.lang.reflect.Constructor

class Loggers {

    companion object Dispatcher {

        /**
         * A concurrent skip-list set, so iterating while another thread registers or finishes does
         * not throw ConcurrentModificationException.
         */
        private val loggers: LoggerSet = LoggerSet()

        /**
         * Reflexion management
         */
        @JvmStatic
        @Throws(VDLoggerException::class)
        fun <T: LoggerFactory> registerFactoryClass(loggerFactoryClass: Class<T>) {
            try {
                // Requires a public no-argument constructor, because getConstructor finds only
                // public ones.
                val factoryConstructor: Constructor<*> = loggerFactoryClass.getConstructor()
                val LoggerFactory : LoggerFactory = factoryConstructor.newInstance() as LoggerFactory


                registerFactory(LoggerFactory)
            } catch (e: NoSuchMethodException) {
                // Only the missing-constructor case is wrapped. Errors thrown by newInstance
                // itself propagate unchanged.
                throw VDLoggerException("No empty constructor found")
            }

        }

        @JvmStatic
        @Throws(VDLoggerException::class)
        fun registerFactoryByName(loggerFactoryClassName: String) {
            try {
                // Class.forName also initializes the class, which runs its static initializers.
                val loggerFactoryClass: Class<*> = Class.forName(loggerFactoryClassName)

                // Check if is a Logger factory
                for (iface: Class<*> in loggerFactoryClass.interfaces) {
                    // Only directly declared interfaces are checked, so a class that gets
                    // LoggerFactory through a superclass or a subinterface is rejected.
                    if (iface === LoggerFactory::class.java) {
                        registerFactoryClass(loggerFactoryClass as Class<LoggerFactory>)
                        return // Yes, it is
                    }
                }

                throw VDLoggerException("The class name provided does not implement the LoggerFactory interface")
            } catch (e: ClassNotFoundException) {
                throw VDLoggerException("The class was not found.")
            }

        }



        @JvmStatic
        fun registerFactory( loggerFactory: LoggerFactory) {
            // Each registration creates a fresh logger. If the set already holds one of the same
            // class, the new one is dropped.
            val logger = loggerFactory.create()
            loggers.add(logger)
        }

        @JvmStatic
        fun finish(isSuccessful: Boolean) {
            for (logger: Logger2 in loggers) {
                logger.finish(isSuccessful)
            }
            // After clearing, later log calls reach no logger until factories are registered
            // again.
            loggers.clear()
        }
        /**
         * With an empty set this does nothing and reports no error.
         */
        @JvmStatic
        fun log(tag: String, message: String) {
            for (logger: Logger2 in loggers) {
                logger.log(tag, message)
            }
        }
        @JvmStatic
        fun initialize(context: Context) {
            for (logger: Logger2 in loggers) {
                logger.initialize(context)
            }
        }
        @JvmStatic
        fun logTagFormatted(tag: Logger2.LogTag, message: String, vararg args: Any) {
            for (logger: Logger2 in loggers) {
                logger.logTagged(tag, message, *args)
            }
        }

        @JvmStatic
        fun logTag(tag: Logger2.LogTag, message: String){
            for (logger: Logger2 in loggers) {
                logger.logTag(tag, message)
            }
        }
        @JvmStatic
        fun logFormatted(tag: String, message: String, vararg args: Any) {
            for (logger: Logger2 in loggers) {
                logger.logFormatted(tag, message, *args)
            }
        }


    }

}
