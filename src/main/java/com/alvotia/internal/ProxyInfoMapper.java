package com.alvotia.internal;

import android.net.ProxyInfo;
import android.net.Uri;

import kotlin.collections.ArraysKt;

/**
 * Converte {@link ProxyInfo} do Android para {@link PlaceKey}:
 * lista de exclusão, host, host da URL do arquivo PAC e porta.
 */
public final class ProxyInfoMapper implements Converter2 {

    @Override
    public final Object convert(Object o) {
        ProxyInfo model = (ProxyInfo) o;
        String[] exclusionList;
        Uri pacFileUrl;
        return new PlaceKey(
                (exclusionList = model.getExclusionList()) != null
                        ? ArraysKt.toList(exclusionList)
                        : null,
                model.getHost(),
                (pacFileUrl = model.getPacFileUrl()) != null
                        ? pacFileUrl.getHost()
                        : null,
                model.getPort());
    }
}
