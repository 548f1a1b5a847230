/*
 * Builds two static lookup tables that turn ValidationState and ValidationPhase constants into
 * small, consecutive case numbers, looked up by each constant's ordinal. Both tables are filled
 * once, in the static initializer, when the class is first initialized, and after that they are
 * only read. Each slot is written inside its own try block, so a constant missing from the enum at
 * run time leaves its slot at 0 and the rest of the table still gets filled. Two counters are
 * stepped along the way, each only after certain slots are written.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

/**
 * Holds only static state and creates no instances; both tables are complete once class
 * initialization finishes.
 */
class ValidationActivity$4 {
  /**
   * Indexed by ValidationState.ordinal(). It holds a case number from 1 to 48 for each listed
   * state and 0 for any state not listed below, so a switch that uses it falls to its default
   * branch for those states.
   */
  static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;
  // Counters stepped modulo 128 while the lookup tables are filled
  private static int primaryCounter;
  /**
   * Starts at the int default 0, because the static block never sets it before its first update at
   * the ID_BACK_FRONT_ID_DETECTED entry. It is read at the SCAN_PASSPORT entry while it is still
   * 0.
   */
  private static int secondaryCounter;
  /**
   * Indexed by ValidationPhase.ordinal(). It holds 1 to 4 for the four listed phases and 0 for any
   * other phase.
   */
  static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;
  
  static {
    // Set first so the later updates start from known values. With secondaryCounter at 0, a full
    // run gives primaryCounter 49, then secondaryCounter (49 + 97) % 128 = 18, then primaryCounter
    // (18 + 37) % 128 = 55.
    primaryCounter = 1;
    // Sized from values(), so every ordinal the loaded enum has gets a slot, including constants
    // not mapped here; those keep the default 0.
    $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = new int[ValidationState.values().length];
    // A NoSuchFieldError here means the enum loaded at run time lacks this constant. Catching it
    // leaves the slot at 0 and lets the following entries still be filled; the same pattern
    // repeats for every entry.
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_FRONT.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_COMPLETED.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_BACK.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // Labeled block: the counter update at its end runs only when SCAN_PASSPORT resolves. On
    // NoSuchFieldError the break skips the update, and filling goes on with the next state.
    scanPassportEntry: {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_PASSPORT.ordinal()] = 4;
      } catch (NoSuchFieldError noSuchFieldError) {
        break scanPassportEntry;
      }
      // With secondaryCounter still 0 this yields 49; the % 128 keeps each counter within 0 to
      // 127.
      primaryCounter = (secondaryCounter + 49) % 128;
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_DETECTED.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_DETECTED.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_DETECTED.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS.ordinal()] = 11;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_IN_PROGRESS.ordinal()] = 12;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS.ordinal()] = 13;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_IN_PROGRESS.ordinal()] = 14;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_COMPLETED.ordinal()] = 15;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_GLARE_ERROR.ordinal()] = 16;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHARPNESS_ERROR.ordinal()] = 17;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHADOW_ERROR.ordinal()] = 18;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_NO_FACES_FOUND.ordinal()] = 19;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_READABILITY_ERROR.ordinal()] = 20;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_CLASSIFICATION_ERROR.ordinal()] = 21;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_ERROR.ordinal()] = 22;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE.ordinal()] = 23;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_BACK_ID_DETECTED.ordinal()] = 24;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // Same guarded shape as the SCAN_PASSPORT entry: the update to secondaryCounter happens only
    // if this constant resolves.
    backFrontIdDetectedEntry: {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_FRONT_ID_DETECTED.ordinal()] = 25;
      } catch (NoSuchFieldError noSuchFieldError) {
        break backFrontIdDetectedEntry;
      }
      // Reads primaryCounter as the earlier steps left it. That is 49 if SCAN_PASSPORT resolved,
      // giving 18, or the initial 1 if it did not, giving 98.
      secondaryCounter = (primaryCounter + 97) % 128;
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_GLARE_ERROR.ordinal()] = 26;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // Third guarded entry. If ID_BACK_SHARPNESS_ERROR is missing, primaryCounter keeps whatever
    // value the SCAN_PASSPORT step gave it.
    backSharpnessErrorEntry: {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHARPNESS_ERROR.ordinal()] = 27;
      } catch (NoSuchFieldError noSuchFieldError) {
        break backSharpnessErrorEntry;
      }
      // Chains from secondaryCounter: 18 gives 55, while 0 (when the previous guarded step was
      // skipped) gives 37.
      primaryCounter = (secondaryCounter + 37) % 128;
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHADOW_ERROR.ordinal()] = 28;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_READABILITY_ERROR.ordinal()] = 29;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_CLASSIFICATION_ERROR.ordinal()] = 30;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_ERROR.ordinal()] = 31;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_COMPLETED.ordinal()] = 32;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE.ordinal()] = 33;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_ERROR.ordinal()] = 34;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE.ordinal()] = 35;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_COMPLETED.ordinal()] = 36;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_GLARE_ERROR.ordinal()] = 37;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHARPNESS_ERROR.ordinal()] = 38;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHADOW_ERROR.ordinal()] = 39;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_CLASSIFICATION_ERROR.ordinal()] = 40;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE.ordinal()] = 41;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_ERROR.ordinal()] = 42;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_READABILITY_ERROR.ordinal()] = 43;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // Case numbers follow the order of these statements, not the enum's ordinals:
    // ID_TYPE_UNACCEPTABLE gets 44 whatever ordinal it has.
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_TYPE_UNACCEPTABLE.ordinal()] = 44;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_WRONG_SIDE.ordinal()] = 45;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_WRONG_SIDE.ordinal()] = 46;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED.ordinal()] = 47;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // Last state entry, so 48 is the highest case number in the state table; a state added to the
    // enum without an entry here maps to 0.
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED.ordinal()] = 48;
    } catch (NoSuchFieldError noSuchFieldError) {}
    // The phase table is built only after the state table is finished. It is sized and guarded the
    // same way, and none of its writes touch the counters.
    $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase = new int[ValidationPhase.values().length];
    try {
      // Numbering restarts at 1 because this array is separate from the state table; case 1 here
      // and case 1 there are unrelated.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_FRONT.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_PASSPORT.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_BACK.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      // SCAN_DOCUMENT maps to 4, so the phases resolve to 1 through 4 in the order SCAN_ID_FRONT,
      // SCAN_PASSPORT, SCAN_ID_BACK, SCAN_DOCUMENT.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_DOCUMENT.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
