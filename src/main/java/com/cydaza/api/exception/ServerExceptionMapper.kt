package com.cydaza.api.exception

/**
 * The retrofit call adapters map every failure through ServerExceptionMapper.Default, which is the
 * CydazaServerExceptionMapper mapping.
 */
interface ServerExceptionMapper {
    fun map(throwable: Throwable): CydazaServerException

    object Default : ServerExceptionMapper {
        override fun map(throwable: Throwable): CydazaServerException =
            CydazaServerExceptionMapper.toCydazaServerException(throwable)
    }
}
