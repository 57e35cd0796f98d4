package app.colorpicker.presenter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.map.overlay.AlphaLevel;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorPickerLayout;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;

import unnamed.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog hosting the color picker for one AlphaLevel item. selectedColor starts at that item's color.
 */
public final class ColorPickerDialogFragment extends DialogFragment {
    public final     AlphaLevel colorStyleItem;
    public           SelectColorHolder colorSelectedListener;
    public           int                selectedColor;
    public           HashMap            viewCache;

    //region Overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the framework: the item and its listener are gone, so the dialog closes.
        if (this.colorStyleItem == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        ColorPickerLayout picker = (ColorPickerLayout) this.findChildView(R.id.color_picker);

        picker.setColorStyleItem(this.colorStyleItem);

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        Dialog dialog1 = this.getDialog();
        if (dialog1 != null) {
            // Touches outside the dialog do not cancel it.
            dialog1.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        return this.colorStyleItem == null ? null : inflater.inflate(R.layout.dialog_color_picker, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel and OK share ActionClickListener and are told apart by action numbers 19 and 20.
        // They are set in onResume and cleared in onPause, so the buttons drop the fragment reference between
        // those calls.
        final byte actionNumber = 19;

        ((Button) this.findChildView(R.id.btn_cancel)).setOnClickListener(new ActionClickListener(actionNumber, this));

        Button okButton = (Button) this.findChildView(R.id.btn_ok);
        final byte okActionNumber = 20;
        okButton.setOnClickListener(new ActionClickListener(okActionNumber, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((Button) this.findChildView(R.id.btn_cancel)).setOnClickListener(null);
        ((Button) this.findChildView(R.id.btn_ok)).setOnClickListener(null);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after super keeps views from an earlier layout from being returned
        // later.
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
    //endregion

    public View findChildView(int viewId) {
        // The cache is created lazily. A failed lookup stores null, so it is retried on the next
        // call. When there is no root view, null is returned without caching.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * Used by the framework to recreate a shown dialog after a rotation or a process restore.
     */
    public ColorPickerDialogFragment() {
        this.colorStyleItem = null;
    }

    public ColorPickerDialogFragment(AlphaLevel colorStyleItem, SelectColorHolder onColorSelectedListener) {
        this.colorStyleItem = colorStyleItem;
        this.colorSelectedListener = onColorSelectedListener;
        // colorStyleItem must be non-null here, since its color is read at construction.
        this.selectedColor = colorStyleItem.getValue();
    }
}
