// Stand-in for the BlinkID SDK's OcrResult (not served): the characters the native engine read
// from a document, with their positions. There is no native engine here, so none is ever made;
// the copies in src/main/java (com/microblink/recognizers/...) only name it as a result type.
package com.microblink.results.ocr;

public class OcrResult {
}
