// Stand-in for the old BlinkID SDK's CombinedRecognizerSettings (not served): the settings of a
// legacy recognizer that reads both sides of a document. Written from the callers in src/main/java
// (com/microblink/recognizers/blinkid/...).
package com.microblink.recognizers.blinkid;

import com.microblink.recognizers.settings.RecognizerSettings;

public abstract class CombinedRecognizerSettings extends RecognizerSettings {
}
