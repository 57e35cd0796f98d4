package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the first and last columns flush with the parent edges and puts spacing pixels between
 * neighbours, so every cell is narrowed by the same amount.
 */
class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        // Example: width 1000, spanCount 3 and spacing 30 give columnWidth 313, so
        // leftAndRightPadding is 333 - 313 = 20.
        val columnWidth = ((parent.width - spacing.toFloat() * (spanCount - 1)) / spanCount).toInt()
        val leftAndRightPadding = (parent.width / spanCount) - columnWidth
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // add spacing at the top
        outRect.top = if (position < spanCount) 0 else spacing
        val isInFirstColumn = position % spanCount == 0
        val isInLastColumn = (position + 1) % spanCount == 0
        val isInSecondToLastColumn = (position + 2) % spanCount == 0
        if (isInFirstColumn) {
            // on the first column - remove all padding on the left, add spacing on the right
            outRect.left = 0
            outRect.right = leftAndRightPadding
        } else if (isInLastColumn) {
            // on the last column - remove all padding on the right, add spacing on the left
            outRect.right = 0
            outRect.left = leftAndRightPadding
        } else if (position % spanCount == 1) {
            // on the second column
            // With the example numbers this is 30 - 20 = 10 on each side, so this cell is also
            // narrowed by 20.
            outRect.left = spacing - leftAndRightPadding
            if (isInSecondToLastColumn) {
                // the second column is also the second to last one
                outRect.right = outRect.left
            } else {
                // push the middle column to the right/center
                outRect.right = spacing / 2
            }
        } else if (isInSecondToLastColumn) {
            // on the second to last column, if after the middle
            outRect.left = spacing / 2
            outRect.right = spacing - leftAndRightPadding
        } else {
            // on the middle column
            outRect.right = spacing / 2
            outRect.left = outRect.right
        }
        outRect.bottom = 0
    }
}
