package com.alvotia.internal

import collections.ListUtils
import java.io.File

internal class FileListProvider(
    private val source: ConstantsHolder,
) : Callbacks<List<String>> {
    override val name: String by lazy { LazyStringCatalog.fileListName() }

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        runCatching {
            // Falha na listagem deixa a lista nula; diretório ausente ou ilegível dá lista vazia.
            var files: List<String>? = null
            try {
                // Non-directory paths and a null listFiles result both give an empty list.
                files = File(LazyStringCatalog.cacheDirPath).takeIf { it.isDirectory }
                    ?.listFiles()
                    ?.asSequence()
                    ?.map(ExistingCacheFileResolver.instance)
                    ?.toList()
                    ?: ListUtils.emptyList()
            } catch (e: Throwable) {
            }
            // The same value, null included, goes to both the reported value and the setter.
            NamedValue(name, files, ActionAdapter(FileListSetter(files)))
        }
            .also(k)
    }
}
