/*
 * Can be constructed only inside the module but is visible outside it. Groups a required label
 * with two optional credential sets and an optional category and description, compared by value.
 */
package com.alvotia.internal

class EventRecord2 internal constructor(
   val label: String,
   val primary: OAuthCredentials?,
   val secondary: OAuthCredentials?,
   val category: String?,
   val description: String?
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EventRecord2) return false
      if (label != other.label) return false
      if (primary != other.primary) return false
      if (secondary != other.secondary) return false
      if (category != other.category) return false
      if (description != other.description) return false
      return true
   }
   /**
    * The label is never null, so it starts the hash. Each null optional field adds 0 before the
    * next multiplication by 31.
    */
   override fun hashCode(): Int {
      var result = label.hashCode()
      result = 31 * result + (primary?.hashCode() ?: 0)
      result = 31 * result + (secondary?.hashCode() ?: 0)
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
   }
   override fun toString(): String {
      return super.toString()
   }
}
