/*
 * Backs the albums screen. The album list comes from the album repository's query through the base
 * list view model, while categories and countries are returned as lists copied out of their
 * repositories' realms. Adding or removing an album writes to the repository and then starts a
 * sync whose subscription is disposed with this view model. All three repositories are closed in
 * onCleared.
 */
package sk.nortarix.viewModel.album

import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import io.realm.RealmResults
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel

open class AlbumsViewModel(protected val albumRepository: IAlbumRepository,
                           private val categoryRepository: ICategoryRepository,
                           private val countryRepository: ICountryRepository,
                           private val syncManager: ISyncManager) : BaseRealmListViewModel<Album, AlbumRowViewModel>() {

    /**
     * copyFromRealm returns unmanaged copies, so callers get plain objects not tied to the
     * repository's realm.
     */
    fun getCategories(): List<Category> = categoryRepository.realm.copyFromRealm(categoryRepository.getCategories())

    fun getCountries(): List<Country> = countryRepository.realm.copyFromRealm(countryRepository.getCountries())

    override fun getData(): RealmResults<Album> = albumRepository.getAlbums()

    override fun onCleared() {
        super.onCleared()
        albumRepository.close()
        categoryRepository.close()
        countryRepository.close()
    }

    fun addAlbum(filter: Filter) {
        albumRepository.addAlbum(filter)
        // Sync failures are only printed; nothing here reverts the repository change.
        syncManager.synchronize().subscribe({}, { it.printStackTrace() }).disposeIn(disposable)
    }

    fun removeAlbum(album: AlbumRowViewModel) {
        albumRepository.removeAlbum(album.id)
        syncManager.synchronize().subscribe({}, { it.printStackTrace() }).disposeIn(disposable)
    }

    fun getAlbumImages(albumId: String) = albumRepository.getAlbumImages(albumId)

}
