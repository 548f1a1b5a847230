package com.alvotia.internal;

public final class ResultMapper3 implements Mapper {
    @Override // com.alvotia.internal.Mapper
    public final Object convert(Object o) {
        EventData eventData = (EventData) o;
        return new EventRecord2(eventData.mcc, eventData.mnc, eventData.cellId, eventData.areaCode);
    }
}
