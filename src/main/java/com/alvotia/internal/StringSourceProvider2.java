/*
 * Bundles the parts of a string-valued source: a TokenFetcher built from the ProcessInfo as
 * transport, and a StringConverter as serializer. Each getComparator call returns a new
 * InequalityComparator, and isEnabled always returns true.
 */
package com.alvotia.internal;

public final class StringSourceProvider2 implements Factories<String> {
   public final StringConverter serializer;
   public final TokenFetcher reader;

   public StringSourceProvider2(ProcessInfo deviceInfo) {
      super();
      this.reader = new TokenFetcher(deviceInfo);
      this.serializer = new StringConverter();
   }

   @Override
   public final Callbacks getTransport() {
      return this.reader;
   }

   @Override
   public final StringCodec getSerializer() {
      return this.serializer;
   }

   @Override
   public final EqualityChecker<String> getComparator() {
      return new InequalityComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }
}
