/*
 * Declares album storage: reading albums and the banknotes in them, adding, editing or removing a
 * banknote's ownership entry per album, and creating or deleting albums. It also inherits the
 * Realm handle and clearUserData.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.Filter

interface IAlbumRepository : IRealmRepository, IContainUserDataRepository {

    fun getAlbums(): RealmResults<Album>
    fun getAlbums(banknoteId: String): RealmResults<Album>
    fun getAlbum(albumId: String): Album?
    fun getBanknotes(albumId: String): RealmResults<Banknote>
    fun getAlbumImages(albumId: String): List<Pair<String, Boolean>>

    fun addOrEditToAlbums(banknoteId: String, banknoteOwnership: BanknoteOwnership): Unit
    /**
     * This overload takes the ownership fields one by one, and note may be null.
     */
    fun addOrEditToAlbums(banknoteId: String, albumId: String, purchaseDate: String, purchaseValue: Double, resaleValue: Double, count: Int, note: String?): Unit
    fun removeFromAlbum(banknoteId: String, albumId: String): Unit
    fun addAlbum(filter: Filter): Unit
    fun addAlbums(list: List<Album>)
    fun removeAlbum(id: String)
    fun getAlbumByApiId(albumApiId: String): Album?
}
