/*
 * Stores albums in Realm and links banknotes to them through BanknoteOwnership records. Albums and
 * ownerships are soft-deleted by setting deletedAt, and most album reads skip those rows, though
 * getAlbumByApiId and clearUserData do not. An album's categories, countries and years act as a
 * filter, where an empty list places no limit. getBanknotes applies that filter from the album
 * side, and getAlbums(banknoteId) applies it from the banknote side. Ownership writes look the
 * banknote up through the injected banknote repository, which is closed together with this one.
 */
package sk.nortarix.model.repository

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import sk.nortarix.extension.copyToRealmOrUpdateModifiable
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.model.other.BanknoteIsInAlbumComparator
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.Filter

class AlbumRepository(override val realm: Realm, private val banknoteRepository: IBanknoteRepository) :
    IAlbumRepository {

    /**
     * Copies a new Album with a fresh id into the realm and fills its lists and timestamps from
     * the filter inside the same transaction.
     */
    override fun addAlbum(filter: Filter) = realm.executeTransactionSafe {
        it.copyToRealm(Album(generateId())).apply {
            name = filter.name
            categories.addAll(filter.categories)
            countries.addAll(filter.countries)
            years = filter.years
            createdAt = Time.current
            updatedAt = Time.current
        }
    }

    override fun addAlbums(list: List<Album>) = realm.executeTransactionSafe { realm ->
        list.forEach { album -> realm.copyToRealmOrUpdateModifiable(album, Album::class) }
    }

    /**
     * Returns null both for an unknown id and for an album whose deletedAt is set, so callers that
     * use !! on the result also fail for removed albums.
     */
    override fun getAlbum(albumId: String) =
        realm.where<Album>().equalTo("id", albumId).isNull("deletedAt").findFirst()

    /**
     * There is no deletedAt check here, so a soft-deleted album is still found by its API id.
     */
    override fun getAlbumByApiId(albumApiId: String) =
        realm.where<Album>().equalTo("apiId", albumApiId).findFirst()

    override fun getAlbums() =
        realm.where<Album>().isNull("deletedAt").sort("createdAt", Sort.DESCENDING).findAll()

    override fun getAlbums(banknoteId: String) = getAlbumsQuery(banknoteId).findAll()

    // Albums whose category, country and year filters are either empty or match the banknote
    private fun getAlbumsQuery(banknoteId: String): RealmQuery<Album> {
        // Expects the banknote to exist and to have a category; otherwise the !! here or below
        // throws NullPointerException.
        val banknote = banknoteRepository.getBanknote(banknoteId)!!

        // Realm joins consecutive conditions with AND, so the category, country and year groups
        // must all hold. Each group is an OR of "non-empty and matching" with "empty".
        return realm.where<Album>().run {
            beginGroup()
            beginGroup()
            isNotEmpty("categories")
            contains("categories.id", banknote.category!!.id)
            endGroup()
            or()
            isEmpty("categories")
            endGroup()
            beginGroup()
            beginGroup()
            isNotEmpty("countries")
            // The album matches if it shares at least one country with the banknote; a banknote
            // without countries shares none.
            if (banknote.countries.isNotEmpty()) oneOf("countries.id", banknote.countries.map { it.id }.toTypedArray()) else alwaysFalse()
            endGroup()
            or()
            isEmpty("countries")
            endGroup()
            beginGroup()
            beginGroup()
            isNotEmpty("yearsStr")
            // Years are matched as text: a banknote year of 1995 is searched for as the substring
            // "1995" inside yearsStr.
            contains("yearsStr", banknote.year.toString())
            endGroup()
            or()
            isEmpty("yearsStr")
            endGroup()
            // Soft-deleted albums are excluded, and the newest albums come first.
            isNull("deletedAt")
            sort("createdAt", Sort.DESCENDING)
        }
    }

    override fun removeAlbum(id: String) = realm.executeTransactionSafe {
        // Only marks the album as deleted and leaves its ownership records as they are. Throws if
        // the album is missing or already removed, because getAlbum then returns null.
        getAlbum(id)!!.deletedAt = Time.current
    }

    override fun getBanknotes(albumId: String): RealmResults<Banknote> {
        val album = getAlbum(albumId)!!

        // Each non-empty album filter adds an AND condition, so an album with all three lists
        // empty returns every banknote.
        return realm.where<Banknote>().run {
            if (album.categories.isNotEmpty()) {
                oneOf("category.id", album.categories.map { it.id }.toTypedArray())
            }

            if (album.countries.isNotEmpty()) {
                oneOf("countries.id", album.countries.map { it.id }.toTypedArray())
            }

            if (album.years.isNotEmpty()) {
                // Uses the first and last entries of years as inclusive bounds, so years [1990,
                // 1995, 2000] selects every banknote from 1990 to 2000, not just those three
                // years.
                between("year", album.years.first(), album.years.last())
            }

            sort(arrayOf("series", "variant"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
        }.findAll()
    }

    /**
     * Matches on banknote id and album id whatever deletedAt holds, so a soft-deleted ownership is
     * still returned and can be revived.
     */
    internal fun getBanknoteOwnership(banknote: Banknote, album: Album) =
        realm.where<BanknoteOwnership>().contains("banknote.id", banknote.id).contains("album.id", album.id).findFirst()

    /**
     * Does nothing when the banknote is unknown. Otherwise it stores the given ownership and links
     * it to the banknote only if it is not already there, so repeated calls add no duplicates.
     */
    override fun addOrEditToAlbums(banknoteId: String, banknoteOwnership: BanknoteOwnership) {
        val banknote = banknoteRepository.getBanknote(banknoteId)

        if (banknote != null) {
            realm.executeTransactionSafe {
                val bo = it.copyToRealmOrUpdateModifiable(banknoteOwnership, BanknoteOwnership::class)

                if (bo != null && !banknote.ownerships.contains(bo)) {
                    banknote.ownerships.add(bo)
                }
            }
        }
    }

    override fun addOrEditToAlbums(
        banknoteId: String,
        albumId: String,
        purchaseDate: String,
        purchaseValue: Double,
        resaleValue: Double,
        count: Int,
        note: String?
    ) {
        banknoteRepository.getBanknote(banknoteId)?.let { banknote ->
            getAlbum(albumId)?.let { album ->
                realm.executeTransactionSafe { realm ->
                    val banknoteOwnership = getBanknoteOwnership(banknote, album)

                    // There is at most one ownership per banknote-album pair; an existing one is
                    // updated in place, and one removed since the last sync is restored.
                    if (banknoteOwnership != null) {
                        banknoteOwnership.apply {
                            this.purchaseDate = purchaseDate
                            this.purchaseValue = purchaseValue
                            this.resaleValue = resaleValue
                            this.count = count
                            this.note = note
                            updatedAt = Time.current
                            deletedAt = null
                            // An ownership restored here was unlinked by removeFromAlbum, so it
                            // has to be added back to the banknote's list.
                            if (!banknote.ownerships.contains(this)) banknote.ownerships.add(this)
                        }
                    } else {
                        banknote.ownerships.add(
                            realm.copyToRealm(
                                BanknoteOwnership(
                                    generateId(),
                                    purchaseDate,
                                    purchaseValue,
                                    resaleValue,
                                    count,
                                    banknote = banknote,
                                    album = album,
                                    note,
                                    createdAt = Time.current,
                                    updatedAt = Time.current
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun removeFromAlbum(banknoteId: String, albumId: String) {
        banknoteRepository.getBanknote(banknoteId)?.let { banknote ->
            getAlbum(albumId)?.let { album ->
                realm.executeTransactionSafe {
                    getBanknoteOwnership(banknote, album)?.let { bo ->
                        bo.deletedAt = Time.current
                        // The record stays with deletedAt set, so a later addOrEditToAlbums for
                        // the same pair restores it instead of creating a second one.
                        banknote.ownerships.remove(bo)
                    }
                }
            }
        }
    }

    override fun getAlbumImages(albumId: String) =
        getBanknotes(albumId).toList().sortedWith(BanknoteIsInAlbumComparator(albumId)).run {
            // Takes at most four banknotes in comparator order. Each image URL is paired with
            // whether that banknote has an ownership whose album is this one.
            take(4).map { Pair(it.imageUrl, it.ownerships.any { ow -> ow.album?.id == albumId }) }
        }

    override fun clearUserData() = realm.executeTransactionSafe {
        // Hard-deletes every album, soft-deleted ones included; ownership records are not deleted
        // here.
        it.where<Album>().findAll().deleteAllFromRealm()
    }

    override fun close() {
        // Runs the interface's close first, then closes the injected banknote repository as well.
        super.close()
        banknoteRepository.close()
    }
}
