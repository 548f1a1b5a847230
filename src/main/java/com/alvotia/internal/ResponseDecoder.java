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
                    builder.startTime = CiLongConverter.toLong(field);
                    break;
                case 2:
                    builder.endTime = CiLongConverter.toLong(field);
                    break;
                case 3:
                    builder.duration = CiLongConverter.toLong(field);
                    break;
                case 4:
                    builder.userAgent = field.asString();
                    break;
                case 5:
                    builder.count = CiLongConverter.toLong(field);
                    break;
                case 6:
                    builder.region = field.asString();
                    break;
                case 7:
                    builder.bytes = CiLongConverter.toLong(field);
                    break;
                case 8:
                    builder.platform = field.asString();
                    break;
            }
        }

        return new MetricsDto(builder.startTime, builder.endTime, builder.duration, builder.userAgent,
                builder.count, builder.region, builder.bytes, builder.platform);
    }
}
