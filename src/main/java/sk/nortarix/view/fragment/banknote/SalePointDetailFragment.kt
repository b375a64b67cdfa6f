/*
 * Shows the detail screen of one sale point and turns its user events into navigation through
 * BanknoteDetailFlowController. setupViewModel builds the view model from the fragment's String
 * parameter and observes three events on its nested salePointViewModel: rating, image selection
 * and all banknotes. onViewCreated then binds the vSalePoint view to that nested model.
 */
package sk.nortarix.view.fragment.banknote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentSalePointDetailBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.banknote.SalePointDetailViewModel

class SalePointDetailFragment : ESBaseFragment<SalePointDetailViewModel, FragmentSalePointDetailBinding, String>() {
    override val actionBarParams = ActionBarParams(
        leftButton = leftButton,
        centerText = centerText(R.string.sale_point_detail_title.stringRes())
    )

    private val flowController: BanknoteDetailFlowController by inject()

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentSalePointDetailBinding.inflate(inflater)
    override fun setupViewModel(): SalePointDetailViewModel {
        // The fragment's param is handed to Koin through parametersOf, so the view model is
        // resolved with this String as its constructor parameter.
        val vm = getViewModel<SalePointDetailViewModel> { parametersOf(param) }
        vm.salePointViewModel.let { salePointViewModel ->
            salePointViewModel.rateEvent.observe(this) {
                // If the sale point has not loaded yet (value is null), the tap is ignored and no
                // navigation happens.
                salePointViewModel.salePoint.value?.let {
                    flowController.salePointDetailFragmentOnAddRating(this, it)
                }
            }
            salePointViewModel.imagesEvent.observe(this) {
                // The event carries a pair: first is the tapped image, second is the full image
                // list for the gallery.
                flowController.salePointDetailFragmentDidSelectImage(this, it.first, it.second)
            }
            salePointViewModel.allBanknotesEvent.observe(this) {
                salePointViewModel.salePoint.value?.let {
                    flowController.salePointDetailFragmentOnAllBanknotes(this, it)
                }
            }
        }
        return vm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks the custom sale point view to the nested model after the base setup in super has
        // run.
        viewDataBinding.vSalePoint.bind(viewModel.salePointViewModel)
    }
}
