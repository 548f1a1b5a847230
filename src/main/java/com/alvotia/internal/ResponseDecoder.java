package com.alvotia.internal;

import java.io.IOException;

/**
 * Lê os campos numerados de uma mensagem e monta um {@link MetricsDto};
 * campos desconhecidos são ignorados.
 */
public final class ResponseDecoder {

    public static MetricsDto decode(byte[] bytes) throws IOException {
        ProtoStreamReader reader = new ProtoStreamReader(bytes);
        MetricsDto.Builder builder = new MetricsDto.Builder();

        while (reader.hasMore()) {
            final TypedValue2 field = reader.readField();
            switch (field.type) {
                case 1:
                    builder.setStartTime(CiLongConverter.toLong(field));
                    break;
                case 2:
                    builder.setEndTime(CiLongConverter.toLong(field));
                    break;
                case 3:
                    builder.setDuration(CiLongConverter.toLong(field));
                    break;
                case 4:
                    builder.setUserAgent(field.asString());
                    break;
                case 5:
                    builder.setCount(CiLongConverter.toLong(field));
                    break;
                case 6:
                    builder.setRegion(field.asString());
                    break;
                case 7:
                    builder.setBytes(CiLongConverter.toLong(field));
                    break;
                case 8:
                    builder.setPlatform(field.asString());
                    break;
            }
        }

        return new MetricsDto(builder.getStartTime(), builder.getEndTime(), builder.getDuration(), builder.getUserAgent(),
                builder.getCount(), builder.getRegion(), builder.getBytes(), builder.getPlatform());
    }
}
