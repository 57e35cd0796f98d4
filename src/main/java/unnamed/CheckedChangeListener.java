/*
 * Forwards a checkbox's new checked state to one of three targets chosen by number, with ref cast
 * to the type that case needs. Case 0 hands the state to a PointStyleToggle. Case 1 writes it as
 * the visibility of the presenter's style model. Case 2 stores it as the value of the holder's
 * DataItemModel. Cases 1 and 2 do nothing when their model is null.
 */
package unnamed;

import android.widget.CompoundButton;

import app.audio.recorder.item.CheckBoxViewHolder;
import app.lorvinia.style.tabs.point.defaultstyle.PointStyleToggle;
import app.dataentry.model.DataItemModel;
import app.map.overlay.RenderableLayer;
import app.style.point.layer.PointLayerStylePresenterImpl;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int number;
    public final Object ref;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.number;
        if (i == 0) {
            ((PointStyleToggle) this.ref).applyChecked(z);
        } else if (i == 1) {
            // styleModel is cast to RenderableLayer here, so a presenter whose model is another
            // type fails with ClassCastException.
            RenderableLayer renderableLayer = (RenderableLayer) ((PointLayerStylePresenterImpl) this.ref).styleModel;
            if (renderableLayer != null) {
                renderableLayer.visible = z;
            }
        } else if (i == 2) {
            CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) this.ref;
            DataItemModel dataItemModel = checkBoxViewHolder.model;
            if (dataItemModel != null) {
                dataItemModel.value = z;
            }
        } else {
            // Reached only for a number outside 0 to 2; the click then fails with a
            // NullPointerException.
            throw null;
        }
    }

    public CheckedChangeListener(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
