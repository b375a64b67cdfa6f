/*
 * Location search view. The constructors inflate the layout binding. bind() then attaches a view
 * model, wires a suggestion list to it, and focuses the input when it is empty. The list adapter
 * is created lazily from the view model's suggestions, so it is first built during bind. Tapping a
 * suggestion hands the chosen item back to the view model.
 */
package sk.nortarix.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaldelin.androidbaselibrary.view.adapter.BaseAdapter

import sk.nortarix.databinding.ViewGetLocationBinding
import sk.nortarix.databinding.ViewOptionDetailedBinding
import sk.nortarix.viewModel.other.GetLocationOptionDetailedViewModel
import sk.nortarix.viewModel.other.GetLocationViewModel

class GetLocationView : FrameLayout {

    //<editor-fold desc="VARIABLES">
    lateinit var binding: ViewGetLocationBinding
    /**
     * Set only by bind; reading it before then throws, since it is lateinit.
     */
    lateinit var viewModel: GetLocationViewModel
    //</editor-fold>

    //<editor-fold desc="CONSTRUCTORS">
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }
    //</editor-fold>

    //<editor-fold desc="INIT">
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private fun init() {
        binding = ViewGetLocationBinding.inflate(inflater, this, true)
    }
    //</editor-fold>

    //<editor-fold desc="BIND">
    fun bind(viewModel: GetLocationViewModel) {
        // Must be assigned before the adapter is read below, because the lazy adapter reads
        // viewModel.suggestions on first access.
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Focuses the field only when the input's value is null or empty.
        if (viewModel.input.value.isNullOrEmpty()) {
            binding.etInput.requestFocus()
        }
    }
    //</editor-fold>

    //<editor-fold desc="RECYCLER VIEW">
    private val adapter by lazy {
        // Lazy, so it is built on the first bind and reused by any later bind.
        BaseAdapter<ViewOptionDetailedBinding, GetLocationOptionDetailedViewModel>(
            viewModel.suggestions,
            { inflater, parent -> ViewOptionDetailedBinding.inflate(inflater, parent, false) },
            this::onDataClick
        )
    }

    private fun onDataClick(data: GetLocationOptionDetailedViewModel, position: Int) {
        viewModel.onLocationSelected(data)
    }
    //</editor-fold>
}
