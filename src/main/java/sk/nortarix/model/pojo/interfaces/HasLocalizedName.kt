package sk.nortarix.model.pojo.interfaces

/**
 * An object that has localized name
 */
interface HasLocalizedName {
    /**
     * Read-only here, so implementers may compute it on each access.
     */
    val localizedName: String
}
