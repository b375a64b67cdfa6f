/*
 * Supplies the catalogue root fragment and turns taps in the catalogue list and map into
 * navigation, leaving the opening of banknote detail to BanknoteDetailFlowController. A list tap
 * goes straight to the detail screen. A map tap chooses between the detail screen and the sale
 * point's banknote list based on how many banknotes that sale point carries.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.view.fragment.banknote.SalePointBanknotesFragment
import sk.nortarix.view.fragment.catalogue.CatalogueFragment
import sk.nortarix.view.fragment.catalogue.CatalogueListFragment
import sk.nortarix.view.fragment.catalogue.CatalogueListFragmentNavigable
import sk.nortarix.view.fragment.catalogue.CatalogueMapFragment
import sk.nortarix.view.fragment.catalogue.CatalogueMapFragmentNavigable

class CatalogueFlowController(
    private val banknoteDetailFlowController: BanknoteDetailFlowController
) : CatalogueListFragmentNavigable, CatalogueMapFragmentNavigable {

    /**
     * This only creates the fragment and does not switch to it, so the caller decides where the
     * root is placed.
     */
    fun getRootFragment(activity: BaseActivity<*>) =
        activity.fragmentNavigator.createFragment(CatalogueFragment::class)

    override fun catalogueListFragmentDidSelectBanknote(catalogueListFragment: CatalogueListFragment, banknote: Banknote) =
        banknoteDetailFlowController.start(catalogueListFragment.baseActivity, banknote.id)

    // A single banknote opens its detail, several open the sale point's banknote list
    override fun catalogueMapFragmentDidSelectBanknote(catalogueMapFragment: CatalogueMapFragment, salePoint: SalePoint) {
        // Links whose banknote is null are dropped before counting, and if none remain the tap
        // does nothing. For example, three links with one null banknote give a size of 2 and open
        // the list, while a single valid link opens that banknote's detail.
        salePoint.banknoteSalePoints.mapNotNull { it.banknote }.takeIf(List<Banknote>::isNotEmpty)?.let { banknotes ->
            when (banknotes.size) {
                1 -> banknoteDetailFlowController.start(catalogueMapFragment.baseActivity, banknotes.first().id)
                else -> catalogueMapFragment.baseActivity.fragmentNavigator.switch(SalePointBanknotesFragment::class, salePoint.id)
            }
        }
    }
}
