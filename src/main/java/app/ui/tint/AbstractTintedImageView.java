/*
 * An image button whose tint, opacity and clickability follow the shared ActionModeLiveData value.
 * Subclasses decide the result through canClick when no mode is set and through isActiveFor when
 * one is. setOnClickListener only stores the listener. The listener reaches the view only when
 * updateTint finds no mode and canClick returns true, so updateTint must be called after the
 * listener is set and whenever the mode changes.
 */
package app.ui.tint;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import app.events.ActionMode;
import app.events.ActionModeLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 此类有两个抽象方法：
 * abstract fun isActiveFor(mode: ActionMode2): Boolean
 * abstract fun canClick(): Boolean
 */
public abstract class AbstractTintedImageView extends AppCompatImageView {
    public OnClickListener clickListener;

    abstract public boolean isActiveFor(ActionMode actionMode2);

    abstract public boolean canClick();

    public AbstractTintedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public final void updateTint() {
        ActionMode actionMode = ActionModeLiveData.INSTANCE.getValue();
        int colorIdx;
        PorterDuff.Mode comPorteDuffIdx;

        if (actionMode == null) {
            if (canClick()) {
                colorIdx = getContext().getResources().getColor(R.color.white, getContext().getTheme());
                comPorteDuffIdx = PorterDuff.Mode.SRC_IN;
                setColorFilter(new PorterDuffColorFilter(colorIdx, comPorteDuffIdx));
                setAlpha(1f);
                super.setOnClickListener(clickListener);
            } else {
                disable();
            }
        } else {
            // The accent branch attaches no listener, so the view keeps whatever listener it had
            // before this call.
            if (isActiveFor(actionMode)) {
                colorIdx = getContext().getResources().getColor(R.color.colorAccent, getContext().getTheme());
                comPorteDuffIdx = PorterDuff.Mode.SRC_IN;
                setColorFilter(new PorterDuffColorFilter(colorIdx, comPorteDuffIdx));
                setAlpha(1f);
            } else {
                disable();
            }
        }
    }

    public final void disable() {
        int colorIdx = getContext().getResources().getColor(R.color.white, getContext().getTheme());
        PorterDuff.Mode comPorteDuffIdx = PorterDuff.Mode.SRC_IN;
        setColorFilter(new PorterDuffColorFilter(colorIdx, comPorteDuffIdx));
        // Drops to a quarter opacity and clears the listener on the view itself, not the stored
        // one, so a later updateTint can restore clicks.
        setAlpha(0.25f);
        super.setOnClickListener(null);
    }
}
