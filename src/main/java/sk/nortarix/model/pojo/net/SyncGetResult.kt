package sk.nortarix.model.pojo.net

/**
 * This call is for retrieval of all entries in the database and user sync.
 * @param albums albums of the user
 * @param albumsBanknotes banknotes in the albums of the user
 * @param user user data, or null
 */
data class SyncGetResult(
    val categories: List<CategoryResult>,
    val countries: List<CountryResult>,
    val places: List<PlaceResult>,
    val banknotes: List<BanknoteResult>,
    val banknotesPlaces: List<BanknotePlaceResult>,
    val actualities: List<NewsResult>,
    val albums: List<AlbumResult>,
    val albumsBanknotes: List<BanknoteOwnershipResult>,
    val user: UserResult?
)
