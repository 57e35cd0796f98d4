/*
 * Builds the fast-scroll handle as an image view in code. It shows the handle drawable and is
 * sized as a square whose side is the handle dimension resource in pixels.
 */
package app.scroll.animation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenvezo.discovermobile.generic_ui.R;

/**
 * To generate a FastScroller handle dynamically.
 */
public final class FastScrollHandleView extends AppCompatImageView {
    public FastScrollHandleView(@NonNull Context ctx) {
        super(ctx, null);

        setImageResource(R.drawable.fastscroll_handle);

        // Width and height both use the handle dimension.
        int ref = ctx.getResources().getDimensionPixelSize(R.dimen.fastscroll_handle_dimen);
        int size = ctx.getResources().getDimensionPixelSize(R.dimen.fastscroll_handle_dimen);

        setLayoutParams(new ViewGroup.LayoutParams(ref, size));
    }
}
