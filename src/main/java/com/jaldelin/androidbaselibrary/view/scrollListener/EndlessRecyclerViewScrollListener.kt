/*
 * Watches a RecyclerView's scrolling, reports each scroll's item position and vertical offset, and
 * asks for more data once the user nears the end of the list. onScrolled reads the child and item
 * counts, then hands off to the branch for the layout manager in use. Either branch sets canLoad
 * to false before calling getData, so only one request runs at a time. The caller must call
 * onDataLoaded after the data arrives, or no further load is started.
 */
package com.jaldelin.androidbaselibrary.view.scrollListener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls [getData] when the list is scrolled near its end and reports every scroll
 * to [onScrolled] with the item position and the vertical scroll offset.
 * Call [onDataLoaded] once new data has arrived to allow the next load.
 */
class EndlessRecyclerViewScrollListener(private val getData: () -> Unit,
                                        private val onScrolled: (Int, Int) -> Unit) : RecyclerView.OnScrollListener() {

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    private var canLoad: Boolean = true


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager = recyclerView.layoutManager
        // The layout manager is kept before this check so onDataLoaded can read the item count
        // even when the callback carried no movement.
        if (dx == 0 && dy == 0)
            return

        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager?.itemCount ?: 0
        (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.apply {
            onScrollStaggeredGridLayoutManager(this, recyclerView.computeVerticalScrollOffset())
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            onScrollLinearLayoutManager(this, recyclerView.computeVerticalScrollOffset())
        }
    }

    private fun onScrollStaggeredGridLayoutManager(sglm: StaggeredGridLayoutManager, y: Int) {
        val lastPositions = intArrayOf(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1)
        // The last span entry above -1 is taken; if no item is completely visible the position
        // falls back to 0, which the next check treats as nothing to load.
        val lastVisibleItem = sglm.findLastCompletelyVisibleItemPositions(lastPositions).findLast { it > -1 } ?: 0
        onScrolled(lastVisibleItem, y)
        if (lastVisibleItem == 0) return

        // With 40 items and position 35 last fully visible, 40 - 35 = 5 is within the threshold,
        // so a load starts.
        if (canLoad && totalItemCount - lastVisibleItem <= VISIBLE_THRESHOLD) {
            canLoad = false
            getData()
        }
    }

    private fun onScrollLinearLayoutManager(llm: LinearLayoutManager, y: Int) {
        val firstVisibleItem = llm.findFirstVisibleItemPosition()
        onScrolled(firstVisibleItem, y)
        // With 40 items, 10 children on screen and first visible position 25, 40 - 10 = 30 is at
        // most 25 + 5 = 30, so a load starts.
        if (canLoad && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            canLoad = false
            getData()
        }
    }

    fun onDataLoaded(anyData: Boolean) {
        // An empty result keeps loads off; the count is read from the layout manager seen in the
        // last onScrolled, or 0 if none was seen yet.
        canLoad = anyData
        totalItemCount = layoutManager?.itemCount ?: 0
    }
}
