/*
 * Marks an AuthorizationStorage under a separate type, adding no members.
 */
package authorization3

interface AuthorizationStorageAccess : AuthorizationStorage
