/*
 * Lists the albums the user can add a banknote to. It reuses the album list behaviour of
 * AlbumsViewModel, but fetches the albums with the banknote's id. It marks each album the banknote
 * already belongs to by checking the banknote's ownerships.
 */
package sk.nortarix.viewModel.album

import io.realm.RealmResults
import sk.nortarix.R
import sk.nortarix.extension.stringRes
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository

class AlbumAddBanknoteChooseAlbumViewModel(
    private val banknoteId: String,
    albumRepository: IAlbumRepository,
    private val banknoteRepository: IBanknoteRepository,
    categoryRepository: ICategoryRepository,
    countryRepository: ICountryRepository,
    syncManager: ISyncManager
) : AlbumsViewModel(
    albumRepository = albumRepository,
    categoryRepository = categoryRepository,
    countryRepository = countryRepository,
    syncManager = syncManager
) {

    /**
     * Throws at construction if the repository finds no banknote for banknoteId.
     */
    val banknote = banknoteRepository.getBanknote(id = banknoteId)!!

    override fun getData(): RealmResults<Album> {
        return albumRepository.getAlbums(banknoteId = banknoteId).also {
            // An empty result still gets returned and shown; it also raises a toast saying there
            // are no albums.
            if (it.isEmpty()) {
                toastEvent.next(R.string.album_add_banknote_no_albums_alert_description.stringRes())
            }
        }
    }

    fun isAddedIn(album: Album): Boolean {
        // True when any ownership of the banknote points to an album with the same id; ownerships
        // with no album never match.
        return banknote.ownerships.any { it.album?.id == album.id }
    }

    override fun onCleared() {
        super.onCleared()
        // The banknote repository is held only by this subclass and is not passed to the parent,
        // so it is closed here after the parent's cleanup.
        banknoteRepository.close()
    }

}
