/*
 * Shows one banknote's details, using a ViewModel built from the fragment's String parameter. The
 * ViewModel's events are passed to an injected flow controller for navigation. After the view is
 * created, the banknote's sale points are grouped by status into one section per status that has
 * entries, and an optional sale-point ViewModel is bound to an embedded view.
 */
package sk.nortarix.view.fragment.banknote

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentBanknoteDetailBinding
import sk.nortarix.databinding.ViewBanknoteSalepointsBinding
import sk.nortarix.extension.dimensionInPxRes
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.banknote.BanknoteDetailViewModel
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View

class BanknoteDetailFragment : ESBaseFragment<BanknoteDetailViewModel, FragmentBanknoteDetailBinding, String>() {

    /**
     * Resolved lazily through Koin on first use, so it is not created until an event or click
     * needs it.
     */
    private val flowController: BanknoteDetailFlowController by inject()

    override val actionBarParams = ActionBarParams(
        leftButton = leftButton,
        centerText = centerText(R.string.banknote_detail_title.stringRes())
    )

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentBanknoteDetailBinding.inflate(inflater)

    /**
     * The String parameter is passed to the ViewModel factory through Koin parameters.
     */
    override fun setupViewModel() = getViewModel<BanknoteDetailViewModel>(parameters = { parametersOf(param) }).apply {
        addToAlbumEvent.observe(this@BanknoteDetailFragment, Observer {
            // Requires banknote to hold a value when the event fires, because the !! throws if it
            // is null.
            flowController.banknoteDetailFragmentDidSelectAddToAlbum(this@BanknoteDetailFragment, viewModel.banknote.value!!.id)
        })

        // When there is no sale-point ViewModel, no rating, image or all-banknotes events are
        // observed.
        salePointViewModel?.apply {
            rateEvent.observe(this@BanknoteDetailFragment, Observer {
                // Rating and all-banknotes events are ignored when no sale point is set.
                salePoint.value?.let {
                    flowController.banknoteDetailFragmentOnAddRating(this@BanknoteDetailFragment, it)
                }
            })

            imagesEvent.observe(this@BanknoteDetailFragment, Observer {
                // The pair's first value is the tapped image URL and its second is the whole URL
                // list, matching the callback's argument order.
                flowController.banknoteDetailFragmentDidSelectImage(this@BanknoteDetailFragment, it.first, it.second)
            })

            allBanknotesEvent.observe(this@BanknoteDetailFragment, Observer {
                salePoint.value?.let {
                    flowController.banknoteDetailFragmentOnAllBanknotes(this@BanknoteDetailFragment, it)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing banknote or sale-point collection gives an empty list, so no sections are
        // added. Sections follow enum declaration order: with statuses A, A, B and enum values A,
        // B, C, section A gets two entries, then B gets one, and C is skipped. Entries whose
        // salePoint is null are dropped, so a section can show a header with no buttons.
        val salePoints = viewModel.banknote.value?.banknoteSalePoints?.toList() ?: listOf()

        // One section per status that has at least one sale point
        Banknote.Status.values()
            .map { status -> status to salePoints.filter { it.statusEnum == status } }
            .filter { it.second.isNotEmpty() }
            .forEach { (status, salePoints) ->
                addSalePoints(status, salePoints.mapNotNull { it.salePoint })
            }

        viewModel.salePointViewModel?.let {
            viewDataBinding.vSalePoint.bind(it)
        }
    }

    /**
     * Inflating with attachToParent true appends each new section to vSalePoints, so repeated
     * calls stack sections in call order.
     */
    private fun addSalePoints(status: Banknote.Status, salePoints: List<SalePoint>) {
        ViewBanknoteSalepointsBinding.inflate(layoutInflater, viewDataBinding.vSalePoints, true).apply {
            tvHeader.text = status.header
            salePoints.forEach { salePoint ->
                val button = Button(ContextThemeWrapper(requireContext(), R.style.Button_Slim), null, 0)
                // MarginLayoutParams lets topMargin space out consecutive buttons.
                button.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = R.dimen.margin_default.dimensionInPxRes()
                }
                button.tag = salePoint.id
                button.text = salePoint.name
                button.setOnClickListener {
                    flowController.banknoteDetailFragmentDidSelectSalePoint(this@BanknoteDetailFragment, salePoint)
                }
                vRoot.addView(button)
            }
        }
    }
}
