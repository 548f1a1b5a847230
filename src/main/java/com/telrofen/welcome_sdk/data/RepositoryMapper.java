package com.telrofen.welcome_sdk.data;

import cm0.o_2;

import kotlin.jvm.functions.Function2;

public final class RepositoryMapper implements o_2 {
    public final Function2 mapper;
    public final String key;

    public RepositoryMapper(String key, Function2 mapper) {
        this.key = key;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object templateKey) {
        return IncodeWelcomeRepository.invokeWithRethrow(key, mapper, (String) templateKey);
    }
}
