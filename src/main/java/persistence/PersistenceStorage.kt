package persistence

/** The persistence storage, as the Zendesk components name it. */
interface PersistenceStorage : storage.PersistenceStorage
