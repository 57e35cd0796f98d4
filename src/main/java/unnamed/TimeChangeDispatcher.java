/*
 * Passes TimePicker hour and minute changes on to a max-time binding, a min-time binding, or both
 * rules of a TimeRange, chosen by kind at construction.
 */
package unnamed;

import android.widget.TimePicker;

import app.ui.field.filter.MaxTimeBinding;
import app.ui.field.filter.MinTimeBinding;
import app.ui.field.filter.TimeRange;
import app.ui.filter.view.ViewControl;

public final class TimeChangeDispatcher implements TimePicker.OnTimeChangedListener {
    // Selects which binding receives the time change; the stored picker is used, not the callback's.
    public final int kind;
    public final Object binding;
    public final Object picker;

    public TimeChangeDispatcher(int kind, Object binding, Object picker) {
        this.kind = kind;
        this.binding = binding;
        this.picker = picker;
    }

    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            // Kinds 0 and 3 cast the stored picker through ViewControl first, while kinds 1 and 4
            // cast it directly.
            case 0:
                ((MaxTimeBinding) this.binding).updateTime((TimePicker) (ViewControl) this.picker, hourOfDay, minute);
                return;
            case 1:
                ((MaxTimeBinding) this.binding).updateTime((TimePicker) this.picker, hourOfDay, minute);
                return;
            // Kind 2 updates the maximum rule before the minimum rule, both with the same hour and
            // minute.
            case 2:
                ((TimeRange) this.binding).maxRule.updateTime((TimePicker) this.picker, hourOfDay, minute);
                ((TimeRange) this.binding).minRule.updateTime((TimePicker) this.picker, hourOfDay, minute);
                return;
            case 3:
                ((MinTimeBinding) this.binding).updateTime((TimePicker) (ViewControl) this.picker, hourOfDay, minute);
                return;
            case 4:
                ((MinTimeBinding) this.binding).updateTime((TimePicker) this.picker, hourOfDay, minute);
                return;
            // Unknown kinds throw a NullPointerException.
            default:
                throw null;
        }
    }
}
