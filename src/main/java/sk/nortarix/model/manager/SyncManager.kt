/*
 * Keeps the local Realm database in step with the server in two phases. When a user is logged in,
 * getPostSyncData gathers albums, banknote ownerships and settings changed since lastSync,
 * apiService.sync posts them, and sync(SyncPostResult) applies the server's answer. Then getData
 * asks for everything changed since lastSync, and sync(SyncGetResult) merges it through the
 * repositories in one transaction, after which lastSync and lastSchema are saved in
 * SharedPreferences. Realm work runs on the main thread through callOnMain, network calls on the
 * io scheduler. A sync skipped for lack of network is retried by the network observer through
 * waitingForSync.
 */
package sk.nortarix.model.manager

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.Observer
import com.google.firebase.iid.FirebaseInstanceId
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import java.util.Locale
import kotlin.math.roundToInt
import sk.nortarix.App
import sk.nortarix.extension.copyToRealmOrUpdateModifiable
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.extension.orEmptyPlaceholder
import sk.nortarix.extension.removeDeletedModifiables
import sk.nortarix.extension.stripAccents
import sk.nortarix.extension.syncModifiablesApiIds
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.net.NetworkProvider
import sk.nortarix.model.net.NoConnectionException
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.BanknoteSalePoint
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.pojo.net.AlbumPostBody
import sk.nortarix.model.pojo.net.BanknoteOwnershipPostBody
import sk.nortarix.model.pojo.net.SyncGetResult
import sk.nortarix.model.pojo.net.SyncPostBody
import sk.nortarix.model.pojo.net.SyncPostResult
import sk.nortarix.model.pojo.net.UserPostBody
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.model.repository.IUserRepository

/**
 * Repositories and the Realm come in as factories rather than instances: each sync phase creates
 * its own, uses it on the current thread and closes it when done, so none is held between syncs.
 */
class SyncManager(
    private val userManager: IUserManager,
    private val apiService: IApiService,
    private val prefs: SharedPreferences,
    private val networkProvider: NetworkProvider,
    private val getRealmInstance: () -> Realm,
    private val getNewsRepository: () -> INewsRepository,
    private val getCountryRepository: () -> ICountryRepository,
    private val getCategoryRepository: () -> ICategoryRepository,
    private val getSalePointRepository: () -> ISalePointRepository,
    private val getBanknoteRepository: () -> IBanknoteRepository,
    private val getAlbumRepository: () -> IAlbumRepository,
    private val getUserRepository: () -> IUserRepository
) : ISyncManager {

    /**
     * Preference keys behind the lastSync and lastSchema properties.
     */
    companion object {
        private const val KEY_LAST_SYNC = "lastSync"
        private const val KEY_LAST_SCHEMA_NUMBER = "lastSchema"
    }

    /**
     * Holds the subscriptions of syncs started by the network observer, which have no caller to
     * dispose them.
     */
    private val disposable = CompositeDisposable()

    @Volatile
    private var waitingForSync = false

    init {
        // waitingForSync is cleared when the sync starts, so further network changes start no
        // second one. After a failure it is set again, so the next network change tries again.
        networkProvider.addNetworkChangedObserver(Observer { isAvailable ->
            if (isAvailable && waitingForSync) {
                waitingForSync = false
                synchronize()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                    }, {
                        waitingForSync = true
                        Log.d("ttt", "e: $it")
                    }).disposeIn(disposable)
            }
        })
    }

    /**
     * Runs block on the Android main thread and hands its result back to the io scheduler.
     * observeOn(mainThread) moves the map onto main, so the Realm reads and writes in
     * getPostSyncData and in both sync overloads happen there. The trailing observeOn(io) makes
     * the next flatMap, usually a network call, run off the main thread.
     */
    private fun <T> callOnMain(block: () -> T) =
        Single.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { block() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * Builds the whole sync as one Single, so nothing is posted or downloaded until it is
     * subscribed. The lastSync reset, the network check and the push token lookup run right away.
     * allUserData is passed unchanged to the GET request.
     */
    override fun synchronize(allUserData: Boolean?): Single<Unit> {
        Log.d("ttt", "sync || lastSync: $lastSync")

        // Any stored schema number other than App.realmSchemaVersion clears lastSync, so the next
        // GET is a full download. An install with no stored value reads as 1 and always starts
        // with a full sync.
        if (lastSchema != App.realmSchemaVersion) lastSync = null

        // Offline, the call fails with NoConnectionException only when no successful sync is
        // recorded. With earlier data it succeeds at once and sets waitingForSync, so the network
        // observer runs the sync when the network returns.
        if (!networkProvider.isNetworkAvailable()) {
            return if (lastSync == null) Single.error(NoConnectionException()) else {
                waitingForSync = true
                Single.just(Unit)
            }
        }

        // The push token is fetched asynchronously and handed to userManager whenever it arrives;
        // the sync chain neither waits for it nor depends on it.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            userManager.onPushNotificationsTokenChanged(instanceIdResult.token)
        }

        // Logged out, only the GET phase runs. Logged in, local changes go up first, so ids
        // assigned by the server are stored in local rows before downloaded records, which are
        // matched by apiId, are merged.
        return (if (userManager.isLoggedIn) callOnMain { getPostSyncData() }
            .flatMap { apiService.sync(it) }
            .flatMap { result -> callOnMain { sync(result.data) } } else Single.just(Unit))
            .flatMap { getData(allUserData) }
            .flatMap { result ->
                callOnMain {
                    // lastSync and lastSchema are saved only after the downloaded data has been
                    // written. If any earlier step fails, both keep their old values, and the next
                    // sync asks for the same range again.
                    sync(result)
                    lastSync = Time.currentStr
                    lastSchema = App.realmSchemaVersion
                    Log.e("ttt", "SYNC SUCCESSFUL || lastSync: $lastSync")
                }
            }
            .map { Unit }
    }

    /**
     * Stored as the string from Time.currentStr. Null means no successful sync since install, or
     * since a schema change cleared it.
     */
    override var lastSync: String?
        get() = prefs.getString(KEY_LAST_SYNC, null)
        set(value) = prefs.edit().putString(KEY_LAST_SYNC, value).apply()

    /**
     * Defaults to 1 when nothing has been stored.
     */
    override var lastSchema: Long
        get() = prefs.getLong(KEY_LAST_SCHEMA_NUMBER, 1)
        set(value) {
            prefs.edit().putLong(KEY_LAST_SCHEMA_NUMBER, value).apply()
        }

    // private

    private fun getData(allUserData: Boolean?): Single<SyncGetResult> {
        // The device's ISO 639 language code, such as "en", sent with the request.
        val locale = Locale.getDefault().language

        // lastSync is kept in the form Time.currentStr gives it; here it is parsed and rewritten
        // in UTC form for the server.
        val lastUpdateStr = Time.toUTCOptional(Time.fromOptional(lastSync))

        return apiService.sync(locale, lastUpdateStr, allUserData)
            .map { it.data }
    }

    /**
     * Runs on the main thread through callOnMain. It turns the changed Realm objects into plain
     * post bodies before the repositories are closed, so nothing in the returned SyncPostBody
     * depends on an open Realm.
     */
    private fun getPostSyncData(): SyncPostBody {
        val albumRepository = getAlbumRepository()
        val banknoteRepository = getBanknoteRepository()
        val userRepository = getUserRepository()

        // All albums are loaded, including ones with deletedAt set, since deletions are sent to
        // the server too.
        val realmAlbums = albumRepository.realm.where(Album::class.java).findAll()

        // Only albums whose syncNeeded(lastSync) is true are posted. An album with no years sends
        // no bounds.
        val albums = realmAlbums
            .filter { it.syncNeeded(lastSync) }
            .map {
                AlbumPostBody(
                    id = it.id,
                    apiId = it.apiId,
                    name = it.name,
                    filterIssueYearFrom = it.years.firstOrNull(),
                    filterIssueYearTo = it.years.lastOrNull(),
                    filterCategories = it.categories.map { category -> category.id },
                    filterCountries = it.countries.map { country -> country.id },
                    createdAt = Time.toUTC(it.createdAt),
                    updatedAt = Time.toUTCOptional(it.updatedAt),
                    deletedAt = Time.toUTCOptional(it.deletedAt)
                )
            }

        val realmOwnerships = banknoteRepository.realm.where(BanknoteOwnership::class.java).findAll()

        // An ownership whose album has no server id yet waits for a later sync, when it has one.
        val ownerships = realmOwnerships
            .filter { it.syncNeeded(lastSync) && it.album?.apiId != null }
            .map {
                BanknoteOwnershipPostBody(
                    id = it.id,
                    apiId = it.apiId,
                    banknoteApiId = it.banknote?.apiId ?: "",
                    albumApiId = it.album?.apiId ?: "",
                    purchaseDate = it.purchaseDate,
                    purchaseValue = it.purchaseValue,
                    sellValue = it.resaleValue,
                    count = it.count,
                    note = it.note,
                    createdAt = Time.toUTC(it.createdAt),
                    updatedAt = Time.toUTCOptional(it.updatedAt),
                    deletedAt = Time.toUTCOptional(it.deletedAt)
                )
            }

        val realmUserSettings = userRepository.settings.first()

        // Settings are posted only when they changed after the last sync: with lastSync at 10:00,
        // an updatedAt of 10:05 posts them and one of 09:30 does not. With lastSync null or no
        // updatedAt, nothing is posted, and the server's settings are applied later by addUser.
        val settings = if (realmUserSettings != null &&
            lastSync != null &&
            realmUserSettings.updatedAt != null &&
            Time.from(lastSync!!) < realmUserSettings.updatedAt!!) realmUserSettings
            .let {
                UserPostBody(
                    settingsNotifications = it.pushNotificationsEnabled,
                    settingsEmails = it.emailNotificationsEnabled,
                    settingsFilterCountries = it.filterCountries.map { country -> country.id },
                    settingsFilterCategories = it.filterCategories.map { category -> category.id }
                )
            }
        else null

        // Closed only after albums, ownerships and settings have been copied into post bodies.
        albumRepository.close()
        banknoteRepository.close()
        userRepository.close()

        Log.e("ttt", "POST sync || albums: ${albums.size} || ownerships: ${ownerships.size} || settings?: ${settings != null}")

        val postBody = SyncPostBody(
            user = settings,
            albums = albums,
            albumsBanknotes = ownerships
        )

        Log.d("ttt", "post sync: $postBody")

        return postBody
    }

    /**
     * Applies the POST response in one transaction. removeDeletedModifiables runs on albums and
     * ownerships first, then syncModifiablesApiIds writes the server ids from the result into the
     * local rows. A null albumsBanknotes list is treated as empty.
     */
    private fun sync(result: SyncPostResult) {
        Log.d("ttt", "sync post")

        val realm = getRealmInstance()
        realm.executeTransactionSafe {
            realm.removeDeletedModifiables(Album::class)
            realm.removeDeletedModifiables(BanknoteOwnership::class)

            realm.syncModifiablesApiIds(Album::class, result.albums)
            realm.syncModifiablesApiIds(BanknoteOwnership::class, result.albumsBanknotes.orEmpty())
        }
        realm.close()
    }

    /**
     * Merges the GET response in one transaction on the main thread, in a fixed order. Categories
     * and countries go in first, because articles, sale points, banknotes, albums and user
     * settings resolve their ids against them. Banknotes and sale points precede their links, and
     * albums precede ownerships, since those steps skip records whose ends cannot be found by
     * apiId.
     */
    private fun sync(result: SyncGetResult) {
        val categoryRepository = getCategoryRepository()
        val countryRepository = getCountryRepository()
        val newsRepository = getNewsRepository()
        val salePointRepository = getSalePointRepository()
        val banknoteRepository = getBanknoteRepository()
        val albumRepository = getAlbumRepository()
        val userRepository = getUserRepository()
        Log.d("ttt", "result: $result")
        Log.e(
            "ttt", "GET sync || categories: ${result.categories.size} || countries: ${result.countries.size} || " +
                    "places: ${result.places.size} || banknotes: ${result.banknotes.size} || " +
                    "banknotePlaces: ${result.banknotesPlaces.size} || " +
                    "actualities: ${result.actualities.size} || " +
                    "albums: ${result.albums.size} || " +
                    "albumsBanknotes: ${result.albumsBanknotes.size} || "
        )

        val realm = getRealmInstance()
        realm.executeTransactionSafe {
            val categories = result.categories.map {
                Category(
                    id = it.id,
                    name = it.name
                )
            }
            categoryRepository.addCategories(categories)

            val countries = result.countries.map {
                Country(
                    id = it.id,
                    name = it.name,
                    code = it.code,
                    facebookUrl = it.facebookUrl
                )
            }
            countryRepository.addCountries(countries)

            val articles = result.actualities.map {
                val title = it.title
                val text = it.text

                // A null title or text becomes the placeholder in both the original and the
                // stripped field. Otherwise the stripped field holds the same text with accents
                // removed. Country and category are looked up among the rows added just above.
                NewsArticle(
                    title = title.orEmptyPlaceholder(),
                    titleStripped = title?.stripAccents().orEmptyPlaceholder(),
                    text = text.orEmptyPlaceholder(),
                    textStripped = text?.stripAccents().orEmptyPlaceholder(),
                    country = countryRepository.getCountry(it.countryId),
                    category = categoryRepository.getCategory(it.categoryId),
                    apiId = it.id,
                    createdAt = Time.fromUTC(it.createdAt),
                    updatedAt = Time.fromUTCOptional(it.updatedAt),
                    deletedAt = Time.fromUTCOptional(it.deletedAt)
                )
            }
            newsRepository.addArticles(articles)

            addSalePoints(result, countryRepository, salePointRepository)

            addBanknotes(result, banknoteRepository, categoryRepository, countryRepository)

            addBanknoteSalePoints(result, banknoteRepository, salePointRepository)

            addAlbums(result, albumRepository, categoryRepository, countryRepository)

            addBanknoteOwnerships(result, banknoteRepository, albumRepository)

            addUser(result, userRepository, countryRepository, categoryRepository)
        }
        realm.close()
        categoryRepository.close()
        countryRepository.close()
        newsRepository.close()
        salePointRepository.close()
        banknoteRepository.close()
        albumRepository.close()
        userRepository.close()

        Log.d("ttt", "synced")
    }

    private fun addSalePoints(
        result: SyncGetResult,
        countryRepository: ICountryRepository,
        salePointRepository: ISalePointRepository
    ) {
        // Every place is rebuilt from the response. Links to banknotes made by earlier syncs are
        // taken from the stored sale point with the same apiId, so the new object carries them
        // over.
        val salePoints = result.places.map {
            val existing = salePointRepository.getSalePointByApiId(it.id)

            return@map SalePoint(
                name = it.name.orEmpty(),
                description = it.description.orEmpty(),
                address = it.address.orEmpty(),
                openingHours = it.opening.orEmpty(),
                country = countryRepository.getCountry(it.countryId),
                rating = it.overallRating.roundToInt(),
                latitude = it.latitude,
                longitude = it.longitude,
                imageUrls = RealmList(),
                youtubeEmbedSuffixes = RealmList(),
                banknoteSalePoints = existing?.banknoteSalePoints ?: RealmList(),
                apiId = it.id,
                createdAt = Time.fromUTC(it.createdAt),
                updatedAt = Time.fromUTCOptional(it.updatedAt),
                deletedAt = Time.fromUTCOptional(it.deletedAt)
            ).apply {
                // Photos and videos are appended to the empty lists passed in, so the stored lists
                // hold exactly what the response sends.
                this.imageUrls.addAll(it.photos)
                this.youtubeEmbedSuffixes.addAll(it.videos)
            }
        }

        salePointRepository.addSalePoints(salePoints)
    }

    private fun addBanknotes(
        result: SyncGetResult,
        banknoteRepository: IBanknoteRepository,
        categoryRepository: ICategoryRepository,
        countryRepository: ICountryRepository
    ) {
        val banknotes = result.banknotes.map {
            // As with sale points, the stored banknote's ownerships and sale point links are
            // carried into the rebuilt object so they survive the update.
            val existing = banknoteRepository.getBanknoteByApiId(it.id)

            Banknote(
                name = it.name.orEmpty(),
                nameStripped = it.name?.stripAccents().orEmpty(),
                description = it.description.orEmpty(),
                descriptionStripped = it.description?.stripAccents().orEmpty(),
                imageUrl = it.frontImage,
                category = categoryRepository.getCategory(it.categoryId),
                series = it.series,
                variant = it.variant,
                issueDate = it.issueDate?.let { Time.fromUTC(it) },
                quantity = it.quantity,
                price = it.price,
                ownerships = existing?.ownerships ?: RealmList(),
                banknoteSalePoints = existing?.banknoteSalePoints ?: RealmList(),
                countries = RealmList(),
                year = it.year,
                apiId = it.id,
                createdAt = Time.fromUTC(it.createdAt),
                updatedAt = Time.fromUTCOptional(it.updatedAt),
                deletedAt = Time.fromUTCOptional(it.deletedAt)
            ).apply {
                // Country ids that match no stored country are dropped.
                countries.addAll(
                    it.countries.mapNotNull {
                        countryRepository.getCountry(it)
                    }
                )
            }
        }

        banknoteRepository.addBanknotes(banknotes)
    }

    private fun addBanknoteSalePoints(
        result: SyncGetResult,
        banknoteRepository: IBanknoteRepository,
        salePointRepository: ISalePointRepository
    ) {
        // Each link is skipped when its banknote or sale point is not stored locally.
        for (it in result.banknotesPlaces) {
            val banknote = banknoteRepository.getBanknoteByApiId(it.banknoteId) ?: continue
            val salePoint = salePointRepository.getSalePointByApiId(it.placeId) ?: continue

            val bsp = BanknoteSalePoint(
                count = it.count,
                status = it.status,
                apiId = it.id,
                createdAt = Time.fromUTC(it.createdAt),
                updatedAt = Time.fromUTCOptional(it.updatedAt),
                deletedAt = Time.fromUTCOptional(it.deletedAt)
            )

            // copyToRealmOrUpdateModifiable writes the link by apiId. When it returns null, the
            // else branch below removes every link with this apiId from both the banknote's and
            // the sale point's lists.
            val addedBanknoteSalePoint =
                banknoteRepository.realm.copyToRealmOrUpdateModifiable(bsp, BanknoteSalePoint::class)?.apply {
                    this.salePoint = salePoint
                    this.banknote = banknote
                }

            if (addedBanknoteSalePoint != null) {
                // The contains checks keep a link that arrives again in a later sync from being
                // listed twice on either side.
                if (!banknote.banknoteSalePoints.contains(addedBanknoteSalePoint))
                    banknote.banknoteSalePoints.add(addedBanknoteSalePoint)

                if (!salePoint.banknoteSalePoints.contains(addedBanknoteSalePoint))
                    salePoint.banknoteSalePoints.add(addedBanknoteSalePoint)

            } else {
                banknote.banknoteSalePoints.removeAll { point -> point.apiId == it.id }
                salePoint.banknoteSalePoints.removeAll { point -> point.apiId == it.id }
            }
        }
    }

    private fun addBanknoteOwnerships(
        result: SyncGetResult,
        banknoteRepository: IBanknoteRepository,
        albumRepository: IAlbumRepository
    ) {
        // Rows whose banknote or album cannot be found by apiId are skipped.
        for (it in result.albumsBanknotes) {
            val banknote = banknoteRepository.getBanknoteByApiId(it.banknoteId) ?: continue
            val album = albumRepository.getAlbumByApiId(it.albumId) ?: continue

            val ownership = BanknoteOwnership(
                purchaseDate = it.purchaseDate,
                purchaseValue = it.purchaseValue,
                resaleValue = it.sellValue,
                count = it.count,
                banknote = banknote,
                album = album,
                note = it.note,
                apiId = it.id,
                createdAt = Time.fromUTC(it.createdAt),
                updatedAt = Time.fromUTCOptional(it.updatedAt),
                deletedAt = Time.fromUTCOptional(it.deletedAt)
            )

            // A deleted ownership is removed by the local banknote and album ids, not by apiId.
            // Any other ownership is passed to addOrEditToAlbums together with the banknote's
            // local id.
            if (ownership.deletedAt != null) {
                albumRepository.removeFromAlbum(banknote.id, album.id)
            } else {
                albumRepository.addOrEditToAlbums(banknote.id, ownership)
            }
        }
    }

    private fun addAlbums(
        result: SyncGetResult,
        albumRepository: IAlbumRepository,
        categoryRepository: ICategoryRepository,
        countryRepository: ICountryRepository
    ) {
        val albums = result.albums.map {
            // Missing bounds default to Filter.startYear and Filter.endYear, e.g. from = null, to =
            // 2016 gives [2014, 2015, 2016]. If from exceeds to, the list is empty. getPostSyncData
            // reads years.firstOrNull() and years.lastOrNull(), so no bounds are sent then.
            val years = ((it.filterIssueYearFrom ?: Filter.startYear)..(it.filterIssueYearTo
                ?: Filter.endYear)).toList()

            return@map Album(
                    name = it.name,
                    categories = RealmList(),
                    countries = RealmList(),
                    apiId = it.id,
                    createdAt = Time.fromUTC(it.createdAt),
                    updatedAt = Time.fromUTCOptional(it.updatedAt),
                    deletedAt = Time.fromUTCOptional(it.deletedAt)
            ).apply {
                this.years = years

                categories.clear()
                // Category and country ids are resolved against the rows added earlier in this
                // transaction.
                categories.addAll(it.filterCategories.map(categoryRepository::getCategory))

                countries.clear()
                countries.addAll(it.filterCountries.map(countryRepository::getCountry))
            }
        }

        albumRepository.addAlbums(albums)
    }

    private fun addUser(
        result: SyncGetResult,
        userRepository: IUserRepository,
        countryRepository: ICountryRepository,
        categoryRepository: ICategoryRepository
    ) {
        // Server settings replace the local ones only while logged in and only when the response
        // includes a user. Country and category ids with no local match are dropped, and the email
        // is stored in userManager.
        val user = result.user
        if (userManager.isLoggedIn && user != null) {
            userRepository.saveCountries(
                countries = user.settingsFilterCountries.mapNotNull(countryRepository::getCountry)
            )
            userRepository.saveCategories(
                categories = user.settingsFilterCategories.mapNotNull(
                    categoryRepository::getCategory
                )
            )
            userRepository.savePushNotifications(user.settingsNotifications)
            userRepository.saveEmailNotifications(user.settingsEmails)
            userManager.userEmail = user.email
        }
    }
}
