/*
 * An unchecked exception carrying no message or cause of its own.
 */
package com.cydaza.rider.database.repository

class EmptyRepositoryException : RuntimeException()
