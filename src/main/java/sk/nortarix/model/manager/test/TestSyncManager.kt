/*
 * Supplies an ISyncManager that writes a fixed set of generated countries, categories, sale points
 * and news articles into repositories obtained from the injected factory functions, without
 * contacting anything. The data lists are built once as properties when the manager is created.
 * Some numeric fields come from kotlin.random.Random, so values differ between instances but not
 * between calls on one instance. synchronize asks each factory for a repository, pushes the lists
 * in, closes every repository and then returns a Single that succeeds after half a second.
 */
package sk.nortarix.model.manager.test

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.model.repository.ISalePointRepository

/**
 * Sync manager that fills the repositories with generated test data.
 */
class TestSyncManager(
        private val getNewsRepository : () -> INewsRepository,
        private val getCountryRepository : () -> ICountryRepository,
        private val getCategoryRepository : () -> ICategoryRepository,
        private val getSalePointRepository : () -> ISalePointRepository,
        private val getBanknoteRepository : () -> IBanknoteRepository,
        private val getAlbumRepository : () -> IAlbumRepository
) : ISyncManager {

    /**
     * Both start at these values and synchronize leaves them as they are.
     */
    override var lastSync: String? = null;
    override var lastSchema: Long = 1;

    /**
     * Shared filler text reused as both the sale point and the banknote descriptions.
     */
    private val lorem = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Morbi rutrum mauris et tellus tincidunt scelerisque. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Morbi rutrum mauris et tellus tincidunt scelerisque.Lorem ipsum dolor sit amet, consectetur adipiscing elit. Morbi rutrum mauris et tellus tincidunt scelerisque."

    /**
     * Declared before salePoints and news because Kotlin runs property initializers in declaration
     * order, and those lists index into this one; placed later, it would still be null when they
     * read it. The fifth country is the only one with a null fourth argument.
     */
    private val countries = listOf(
            Country("0","Slovensko","SK","https://social.example/shop-sk/"),
            Country("1","Česko","CZ","https://social.example/shop-cz/"),
            Country("2","Poľsko","PL","https://social.example/shop-pl/"),
            Country("3","Maďarsko","HU","https://social.example/shop-hu/"),
            Country("4","Nemecko","DE",null)
    )
    /**
     * Six entries. Banknotes pick one with it % 6, while news uses it % 5, so news articles never
     * get the last category.
     */
    private val categories = listOf(
            Category("0","Osobnosť"),
            Category("1","Udalosť"),
            Category("2","Mesto"),
            Category("3","Turistická lokalita"),
            Category("4","Zvierací motív"),
            Category("5","Ostatné")
    )
    private val bratislavaUrl = "https://www.visitbratislava.com/wp-content/uploads/2014/10/letecka-vychod-slnka-hrad-800x533.jpg";
    private val brnoUrl = "https://ipravda.sk/res/2016/02/15/thumbs/brno-mesto-petrov-kostol-sv-petra-a-pavla-mesto-morava-cesko-clanokW.jpg"
    private val kosiceUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/4/4c/Cathedral_of_St._Elizabeth_in_Ko%C5%A1ice.jpg/270px-Cathedral_of_St._Elizabeth_in_Ko%C5%A1ice.jpg"
    private val bb1Url = "https://relaxmagazin.sk/wp-content/uploads/2019/09/7H9A0021-1.jpg"
    private val bb2Url = "https://ipravda.sk/res/2014/11/12/thumbs/banska-bystrica-namestie-snp-clanokW.jpg"
    private val salePointDescription = lorem;
    /**
     * Seven lines, one per weekday, separated by newline characters; every sale point shares this
     * same text.
     */
    private val salePointOpeningHours = "Pondelok: 08:00 - 17:00\nUtorok: 08:00 - 17:00\nStreda: 08:00 - 17:00\nŠtvrtok: 08:00 - 17:00\nPiatok: 08:00 - 17:00\nSobota: 08:00 - 17:00\nNedeľa: zatvorené"
    private val videoUrl = "72JgOsEXXWQ"

    /**
     * Eleven points with ids 0 to 10. Ids 0 to 4 draw the seventh argument from rand(4), so it is
     * 0 to 3. The rest fix it to the number in their name suffix, and their first trailing decimal
     * steps by 0.01 so the entries stay distinct. The first point gets fifteen image URLs, which
     * are the five URLs repeated three times.
     */
    private val salePoints = listOf(
            SalePoint("0","Bratislava",salePointDescription,"Testovacia 1, Bratislava", salePointOpeningHours,countries[0], rand(4),48.14816,17.10674).apply {
                imageUrls.addAll(listOf(bratislavaUrl,brnoUrl,kosiceUrl,bb1Url,bb2Url,bratislavaUrl,brnoUrl,kosiceUrl,bb1Url,bb2Url,bratislavaUrl,brnoUrl,kosiceUrl,bb1Url,bb2Url))
            },
            SalePoint("1","Brno",salePointDescription,"Testovacia 2, Brno", salePointOpeningHours,countries[1], rand(4),49.19522,16.60796).apply {
                imageUrls.addAll(listOf(brnoUrl))
            },
            SalePoint("2","Košice",salePointDescription,"Testovacia 3, Košice", salePointOpeningHours,countries[0], rand(4),48.71395,21.25808).apply {
                imageUrls.addAll(listOf(kosiceUrl))
            },
            SalePoint("3","Banská Bystrica",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], rand(4),48.73946,19.15349).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))

            },
            SalePoint("4","Banská Bystrica 2",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], rand(4),48.74,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("5","Banská Bystrica r0",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 0,48.75,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("6","Banská Bystrica r1",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 1,48.76,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("7","Banská Bystrica r2",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 2,48.77,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("8","Banská Bystrica r3",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 3,48.78,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("9","Banská Bystrica r4",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 4,48.79,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            },
            SalePoint("10","Banská Bystrica r60",salePointDescription,"Testovacia 4, Banská Bystrica", salePointOpeningHours,countries[0], 60,48.80,19.16).apply {
                imageUrls.addAll(listOf(bb1Url,bb2Url))
            }
    )

    private val banknoteImageUrl = "https://shop.example/images/banknote.jpg";
    private val banknoteDescription = lorem;
    /**
     * Sixteen banknotes with ids 0 to 15, and the category cycles with it % 6, so banknote 7 gets
     * category 1. The Time starts from the first entry of Filter.allYears plus it modulo the
     * number of years. Series, variant and the last two numbers are random for each instance.
     */
    private val banknotes = (0..15).map {
        // rand throws on a non-positive bound, so Filter.allYears must not be empty when this
        // manager is constructed.
        val year = Filter.allYears[rand(Filter.allYears.size)];
        Banknote(it.toString(),"Banknote Banknote Banknote $it","","Desc $it || ${banknoteDescription}","",banknoteImageUrl,categories[it % categories.size],"series ${rand(10)}","variant ${rand(10)}",Time.from(Filter.allYears.first()+it%Filter.allYears.size,10,10),rand(100000),rand(10).toDouble());
    }

    /**
     * 101 articles with ids 0 to 100. With 6 categories and 5 countries the divisors are 5 and 4,
     * so article 7 gets category 2 and country 3, and the last category and the last country are
     * never used.
     */
    private val news : List<NewsArticle> = (0..100).map {
        val category : Category = categories[it%(categories.size-1)]
        val country : Country = countries[it%(countries.size-1)]

        NewsArticle().apply {
            this.id = it.toString();
            this.title = "Title $it";
            // The range 0..it*10 has it*10+1 elements, so article 2 appends 21 category|country
            // pairs joined by commas, while article 100 appends 1001.
            this.text = "Text $it"+((0..(it*10)).joinToString(", ") { category.name + "|" + country.name });
            this.category = category;
            this.country = country;
        }
    }

    /**
     * Fills the repositories with the test data and completes after a short delay.
     */
    override fun synchronize(allUserData: Boolean?): Single<Unit> {
        // Each factory call yields the repository for this run only; all six are closed below, so
        // none is kept between calls.
        val newsRepo = getNewsRepository();
        val countryRepo = getCountryRepository();
        val categoryRepo = getCategoryRepository();
        val banknoteRepo = getBanknoteRepository();
        val albumRepo = getAlbumRepository()
        val salePointRepository = getSalePointRepository()


        // Categories and countries are written before the news and sale points whose objects
        // reference them.
        addCategories(categoryRepo);
        addCountries(countryRepo);
        addNewsArticles(newsRepo);
        addSalePoints(salePointRepository);
        addBanknotes(banknoteRepo);
        addAlbums();

        // Closing happens synchronously, before the returned Single is ever subscribed.
        newsRepo.close();
        countryRepo.close();
        categoryRepo.close();
        banknoteRepo.close();
        albumRepo.close();
        salePointRepository.close();

        // All repository work above has already run by the time this is returned. Subscribing only
        // waits 500 ms, on RxJava's computation scheduler by default, and then emits Unit.
        // Single.create is cold, so each subscription waits again without repeating the writes.
        return Single.create<Unit> { emitter -> emitter.onSuccess(Unit) }.delay(500,TimeUnit.MILLISECONDS);
    }

    /**
     * Passes the whole prebuilt list in one call, and the same list object is passed on every
     * synchronize.
     */
    private fun addNewsArticles(newsRepository: INewsRepository) {
        newsRepository.addArticles(news);
    }

    private fun addCountries(countryRepository: ICountryRepository) {
        countryRepository.addCountries(countries);
    }

    private fun addCategories(categoryRepository: ICategoryRepository) {
        categoryRepository.addCategories(categories);
    }

    private fun addSalePoints(salePointRepository: ISalePointRepository) {
        salePointRepository.addSalePoints(salePoints);
    }
    private fun addBanknotes(banknoteRepository: IBanknoteRepository) {
        banknotes.forEachIndexed { index, banknote ->
        }
    }
    /**
     * Returns a value from 0 up to max minus 1 using the default Random, and throws
     * IllegalArgumentException when max is 0 or less.
     */
    private fun rand(max: Int) : Int {
        return Random.nextInt(max);
    }

    private fun addAlbums() {

    }
}
