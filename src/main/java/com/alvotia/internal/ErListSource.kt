package com.alvotia.internal

class ErListSource (

	holder: InterfaceReader

) : Factories<List<TokenList>> {

	override val transport = NetworkInterfaceSource(holder)

	override val isEnabled = true

	/**
	 * A new comparator is created on every read, unlike the other properties, which are created
	 * once.
	 */
	override val comparator get() = InequalityComparator<List<TokenList>>()

	override val serializer = JsonListSerializer(

		convert = ErToJson,

		new = ErFromJson,

		access = LazyStringCatalog.catalogLookup()
	)
}
