/*
 * When invoked with FlagThree, stores the non-null held value into the container's elapsedTime;
 * any other flag or a null value does nothing.
 */
package com.alvotia.internal

internal class ElapsedTimeSetter (
     private val value : Long?
) : ( Flag ) -> Unit {
     override fun invoke ( flag : Flag ) {
          if ( flag == Flag.FlagThree ) {
               value?.also {
                    DependencyContainer.get ( ).elapsedTime.set ( it )
               }
          }
     }
}
