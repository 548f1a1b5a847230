package permission

/**
 * An Android runtime permission, by its manifest name (e.g. android.permission.CAMERA).
 */
interface Permission {
    val id: String
}
