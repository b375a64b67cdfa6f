/*
 * Abstract base for screens where the user types a number, optionally a price in a currency. The
 * Param, restored through Parcelable, supplies the starting value and currency. The view model
 * receives these, together with the decimalInput flag. The flag comes back as LiveData and sets
 * the field's keyboard type. On confirm, the raw text goes to the subclass's onConfirm, which
 * decides what to do with it.
 */
package sk.nortarix.view.fragment.album

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sk.nortarix.databinding.FragmentAlbumAddInputNumberBinding
import sk.nortarix.extension.formatToDecimalPlaces
import sk.nortarix.extension.setAsPrice
import sk.nortarix.extension.showKeyboard
import sk.nortarix.model.pojo.Currency
import sk.nortarix.view.flowControl.AlbumFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.album.AlbumAddInputNumberViewModel

abstract class AlbumAddInputNumberFragment : ESBaseFragment<AlbumAddInputNumberViewModel, FragmentAlbumAddInputNumberBinding, AlbumAddInputNumberFragment.Param>() {

    protected val flowController: AlbumFlowController by inject()

    override val softInputModeAdjustResize: Boolean = true

    /**
     * Subclasses override this with false to allow whole numbers only. The view model echoes it
     * back through the observer below.
     */
    protected open val decimalInput = true

    override fun inflateBindingLayout(inflater: LayoutInflater) = FragmentAlbumAddInputNumberBinding.inflate(inflater)

    override fun setupViewModel(): AlbumAddInputNumberViewModel {

        val viewModel = getViewModel<AlbumAddInputNumberViewModel> {
            // When there is no Param, null is passed for both value and currency. Otherwise the
            // value is formatted to two decimal places first.
            parametersOf(param?.value?.formatToDecimalPlaces(2), param?.currency, decimalInput)
        }

        viewModel.decimalInput.observe(this) {
            if (it)
                // With the decimal flag, the keyboard also offers a decimal separator. Without it,
                // only digits can be entered.
                viewDataBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else
                viewDataBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        viewModel.confirmEvent.observe(this) {
            // A missing input becomes an empty string, so onConfirm never receives null.
            onConfirm(viewModel.inputValue.value ?: "")
        }

        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // post queues the keyboard request on the field, so it runs after this call returns rather
        // than during view creation.
        viewDataBinding.etInput.post { viewDataBinding.etInput.showKeyboard() }
        viewDataBinding.etInput.setAsPrice()
    }

    abstract fun onConfirm(text: String)

    class Param(val value: Double, val currency: Currency?): Parcelable {

        override fun describeContents(): Int = 0

        // The layout is the value, then a 1/0 presence marker, then the currency name only when
        // the marker is 1. createFromParcel reads back in exactly this order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(value)
            if (currency != null) {
                parcel.writeInt(1)
                parcel.writeString(currency.name)
            } else
                parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Param> {

            override fun createFromParcel(parcel: Parcel): Param {
                // The currency is rebuilt from its stored name, and only when the presence marker
                // is nonzero.
                return Param(parcel.readDouble(), if (parcel.readInt() != 0) Currency.valueOf(parcel.readString()!!) else null)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }

        }
    }
}
