/*
 * RecyclerView decoration that adds a fixed bottom gap under each item except the last, and no gap
 * under a LinearLayout row whose first child is GONE.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row counts as hidden only if it is a LinearLayout that has at least one child and its
        // first child is GONE.
        boolean invisible = (view instanceof LinearLayout) &&  ((LinearLayout) view).getChildCount() > 0 &&
            ((LinearLayout) view).getChildAt(0).getVisibility() == View.GONE;
        if (invisible) return;
        // no spacing below the last item
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            rect.bottom = spacing;
        }
    }
}
