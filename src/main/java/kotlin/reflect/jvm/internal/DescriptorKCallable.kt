package kotlin.reflect.jvm.internal
