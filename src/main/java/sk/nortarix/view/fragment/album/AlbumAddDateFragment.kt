/*
 * Lets the user pick a banknote purchase date and hands the chosen date to the album flow
 * controller. The view model is built from the fragment's Date param, and its date LiveData is the
 * single source of the selected value. onViewCreated seeds the DatePicker from that date and
 * writes picker changes back to it, while the date observer pushes each change into the picker.
 * onViewCreated reads viewModel.date with `!!`, so the view model must already exist and hold a
 * date by then. A confirm event forwards the current date.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentAlbumAddDateBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.other.Time
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.album.AlbumAddDateViewModel

class AlbumAddDateFragment: ESBaseFragment<AlbumAddDateViewModel, FragmentAlbumAddDateBinding, Date>() {

    private val flowController: AlbumFlowController by inject()

    override val actionBarParams: ActionBarParams = ActionBarParams(
            leftButton = leftButton,
            centerText = centerText(R.string.album_add_banknote_purchase_date.stringRes())
        )

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentAlbumAddDateBinding.inflate(inflater)

    override fun setupViewModel(): AlbumAddDateViewModel {

        // The fragment's Date param is handed to the view model's constructor through Koin's
        // parametersOf.
        val viewModel = getViewModel<AlbumAddDateViewModel> {
            parametersOf(param)
        }

        viewModel.confirmEvent.observe(this) {
            // This reads the fragment's viewModel property rather than the local one. The `!!`
            // throws if the date is null when confirm fires.
            flowController.albumAddDateFragmentDidFinish(this, this.viewModel.date.value!!)
        }

        viewModel.date.observe(this) {
            // Each new date moves the picker to it, which also happens once on the first observed
            // value.
            viewDataBinding.datePicker.updateDate(Time.yearOf(it), Time.monthOf(it), Time.dayOf(it))
        }

        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker starts at the view model's date, and `!!` requires that date to be present
        // here.
        viewModel.date.value!!.let { date ->
            viewDataBinding.datePicker.init(Time.yearOf(date), Time.monthOf(date), Time.dayOf(date)) { _, year, month, day ->

                viewModel.date.value!!.let {
                    // Writing only when the year, month or day differs stops the picker → LiveData
                    // → updateDate round trip. For example, picking 2020/4/15 stores a new date
                    // once. The observer's updateDate then calls back with the same fields, so
                    // nothing more is written.
                    if (Time.yearOf(it) != year || Time.monthOf(it) != month || Time.dayOf(it) != day) {
                        viewModel.date.value = Time.from(year, month, day)
                    }
                }
            }
        }
    }

}
