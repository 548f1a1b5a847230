package com.alvotia.internal

/**
 * Convenience callback that wraps a collected list, or the causes of its failure, under the source's key.
 */
class ResultHandler(
	private val source: Callbacks<*>,
	private val callback: (Result<PropertyBinding2<*>>) -> Unit,
) : (Result<Any?>) -> Unit {

	/**
	 * On success the list goes under the key. An Exception becomes a success payload carrying
	 * cause text. Other throwables are passed on as failures.
	 */
	override fun invoke(result: Result<Any?>) {
		val metadata = result.getOrNull()
		val throwable = result.exceptionOrNull()
		if (throwable == null) {
			// A null value gives null items; a non-list value throws ClassCastException.
			val payload = BuildInfoEntry(
				source.name,
				NamedList2(items = metadata as List<String>?),
			)
			callback.invoke(Result.success(payload))
		} else if (throwable is Exception) {
			val name = source.name

			// Describe up to five causes of the exception, one per line.
			val traceFormat = try {
				// Formatting starts at the cause, so the exception's own message is left out. If
				// formatting throws, the cause is null.
				var trace = throwable.cause
				var total = 0
				val builder = StringBuilder()
				while (trace != null && total < 5) {
					builder.append(trace.javaClass.name)
					builder.append(": ")
					builder.append(trace.message)
					builder.append("\n")
					trace = trace.cause
					total += 1
				}
				builder.toString()
			} catch (e: Throwable) {
				null
			}

			val payload = BuildInfoEntry(
				name,
				NamedList2(label = traceFormat),
			)
			callback.invoke(Result.success(payload))
		} else {
			callback.invoke(Result.failure(throwable))
		}
	}
}
