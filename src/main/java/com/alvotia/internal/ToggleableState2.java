/*
 * Describes a component with a running state, a pending value and an executor. applyPending
 * commits the pending value through setPending and calls onEnabled or onDisabled only when
 * isRunning changes. scheduleApply runs applyPending on the component's executor.
 */
package com.alvotia.internal;

public interface ToggleableState2 extends Hook {
   boolean isRunning();

   boolean isPending();

   TaskExecutor getState();

   void setPending(boolean value);

   void onEnabled();

   void onDisabled();

   public static final class ToggleHelper {
      public static void applyPending(ToggleableState2 toggleable) {
         boolean wasRunning = toggleable.isRunning();
         toggleable.setPending(toggleable.isPending());
         if (wasRunning != toggleable.isRunning()) {
            if (toggleable.isRunning()) {
               toggleable.onEnabled();
            } else {
               toggleable.onDisabled();
            }
         }
      }

      public static void scheduleApply(ToggleableState2 toggleable) {
         toggleable.getState().execute(() -> applyPending(toggleable));
      }
   }
}
