/*
 * Supplies a stream of AppIcons2 lists. A LazyListSource over the executor and phone-state store
 * serves as transport, and a JsonListSerializer built from HSerializer, RecordParser and a catalog
 * list key serves as serializer. One ListEqualityChecker is shared across calls. Unlike the string
 * streams, isEnabled returns false.
 */
package com.alvotia.internal;

import java.util.List;

public final class HistoryStream implements Factories<List<? extends AppIcons2>> {

  public final LazyListSource source;
  public final JsonListSerializer<AppIcons2> buffer;
  public final ListEqualityChecker<AppIcons2> holder;

  public HistoryStream(HandlerExecutor executor, PhoneStateStore phoneStateStore) {
    source = new LazyListSource(executor, phoneStateStore);
    buffer = new JsonListSerializer<>(HSerializer.INSTANCE, RecordParser.instance,
        LazyStringCatalog.listKey());
    holder = new ListEqualityChecker<>();
  }

  @Override
  public StringCodec getSerializer() {
    return buffer;
  }

  @Override
  public Callbacks getTransport() {
    return source;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public EqualityChecker getComparator() {
    return holder;
  }
}
