package sk.nortarix.model.pojo.net

/**
 * Post request - synchronization of data to API of this object
 */
data class SyncPostBody(
    val user: UserPostBody?,
    val albums: List<AlbumPostBody>,
    val albumsBanknotes: List<BanknoteOwnershipPostBody>
)
