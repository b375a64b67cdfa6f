/*
 * Routes navigation events from the banknote detail, sale point detail and sale point banknote
 * list screens to the host activity's fragment navigator. The callbacks from the three navigable
 * interfaces feed into shared private helpers that take the calling fragment as a plain
 * BaseFragment. Because of this, the banknote detail and sale point detail screens behave the same
 * way for rating, image and banknote-list actions. Actions that need an account, such as rating
 * and adding to an album, check userManager.isLoggedIn first and otherwise open the login flow's
 * popup. Picking a banknote from a sale point's list re-enters through start, so detail screens
 * can chain.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.view.fragment.banknote.BanknoteDetailFragment
import sk.nortarix.view.fragment.banknote.BanknoteDetailFragmentNavigable
import sk.nortarix.view.fragment.banknote.SalePointBanknotesFragmentNavigable
import sk.nortarix.view.fragment.banknote.ImageGalleryFragment
import sk.nortarix.view.fragment.banknote.SalePointAddRatingFragment
import sk.nortarix.view.fragment.banknote.SalePointBanknotesFragment
import sk.nortarix.view.fragment.banknote.SalePointDetailFragment
import sk.nortarix.view.fragment.banknote.SalePointDetailFragmentNavigable

class BanknoteDetailFlowController(
    private val albumFlowController: AlbumFlowController,
    private val userManager: IUserManager,
    private val loginFlowController: LoginFlowController
) : BanknoteDetailFragmentNavigable, SalePointDetailFragmentNavigable, SalePointBanknotesFragmentNavigable {

    /**
     * This is the shared entry point used by the catalogue flow and by the sale point banknote
     * list, and the detail fragment receives only the banknote id.
     */
    fun start(activity: BaseActivity<*>, banknoteId: String) {
        activity.fragmentNavigator.switch(BanknoteDetailFragment::class, banknoteId)
    }

    override fun banknoteDetailFragmentOnAddRating(banknoteDetailFragment: BanknoteDetailFragment, salePoint: SalePoint) =
        onAddRating(banknoteDetailFragment, salePoint)

    override fun banknoteDetailFragmentDidSelectImage(
        banknoteDetailFragment: BanknoteDetailFragment,
        imageUrl: String,
        imageUrls: List<String>
    ) = didSelectImage(banknoteDetailFragment, imageUrl, imageUrls)

    override fun banknoteDetailFragmentOnAllBanknotes(banknoteDetailFragment: BanknoteDetailFragment, salePoint: SalePoint) =
        onAllBanknotes(banknoteDetailFragment, salePoint)

    override fun banknoteDetailFragmentDidSelectSalePoint(banknoteDetailFragment: BanknoteDetailFragment, salePoint: SalePoint) =
        didSelectSalePoint(banknoteDetailFragment, salePoint)

    /**
     * A guest sees the login popup and nothing is added, and the banknote id is not kept here, so
     * after logging in the user has to tap again.
     */
    override fun banknoteDetailFragmentDidSelectAddToAlbum(banknoteDetailFragment: BanknoteDetailFragment, banknoteId: String) {
        if (userManager.isLoggedIn) {
            albumFlowController.addBanknote(banknoteId, null)
        } else {
            loginFlowController.loginPopup()
        }
    }

    override fun salePointDetailFragmentOnAddRating(salePointDetailFragment: SalePointDetailFragment, salePoint: SalePoint) =
        onAddRating(salePointDetailFragment, salePoint)

    override fun salePointDetailFragmentDidSelectImage(
        salePointDetailFragment: SalePointDetailFragment,
        imageUrl: String,
        imageUrls: List<String>
    ) = didSelectImage(salePointDetailFragment, imageUrl, imageUrls)

    override fun salePointDetailFragmentOnAllBanknotes(salePointDetailFragment: SalePointDetailFragment, salePoint: SalePoint) =
        onAllBanknotes(salePointDetailFragment, salePoint)

    /**
     * This calls start with the list fragment's host activity, so the new detail screen is
     * switched in on the same navigator that shows the list.
     */
    override fun salePointBanknotesFragmentDidSelectBanknote(salePointBanknotesFragment: SalePointBanknotesFragment, banknote: Banknote) =
        start(salePointBanknotesFragment.baseActivity, banknote.id)

    /**
     * The rating screen receives only the sale point id and uses the vertical animation, and a
     * guest gets the same popup as for album additions.
     */
    private fun onAddRating(fragment: BaseFragment<*, *, *>, salePoint: SalePoint) {
        if (userManager.isLoggedIn) {
            fragment.baseActivity.fragmentNavigator.switch(
                SalePointAddRatingFragment::class,
                salePoint.id,
                FragmentNavigator.AnimationType.VERTICAL
            )
        } else {
            loginFlowController.loginPopup()
        }
    }

    /**
     * The gallery receives one Pair holding the tapped URL and the full list, for example ("b",
     * ["a", "b", "c"]), so both travel as a single navigation argument.
     */
    private fun didSelectImage(
        fragment: BaseFragment<*, *, *>,
        imageUrl: String,
        imageUrls: List<String>
    ) = fragment.baseActivity.fragmentNavigator.switch(
        ImageGalleryFragment::class,
        imageUrl to imageUrls,
        FragmentNavigator.AnimationType.ALPHA
    )

    /**
     * Both helpers pass only salePoint.id, so the target fragments never receive the SalePoint
     * object itself.
     */
    private fun onAllBanknotes(fragment: BaseFragment<*, *, *>, salePoint: SalePoint) =
        fragment.baseActivity.fragmentNavigator.switch(SalePointBanknotesFragment::class, salePoint.id)

    private fun didSelectSalePoint(fragment: BaseFragment<*, *, *>, salePoint: SalePoint) =
        fragment.baseActivity.fragmentNavigator.switch(SalePointDetailFragment::class, salePoint.id)
}
