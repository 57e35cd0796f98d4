/*
 * Keeps a TimePicker at or below a latest time of day. bind installs a change listener built from
 * this binding and the view, then checks the current time at once. updateTime pulls the hour or
 * minute back to the limit and shows a throttled toast naming the limit.
 */
package app.ui.field.filter;

import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.Calendar;

import app.ui.filter.view.ViewControl;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TimeChangeDispatcher;

public final class MaxTimeBinding extends ValueBinding<Calendar> {
    /**
     * Hour of day and minute are copied from the calendar at construction, so later changes to
     * value do not move the limit. A null calendar throws here.
     */
    public final int hour;
    public final int minute;

    public MaxTimeBinding(Calendar calendar) {
        super(calendar);
        this.hour = calendar.get(11);
        this.minute = calendar.get(12);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
    }

    @Override
    public void bind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        // Any other view type is ignored.
        if (viewControl instanceof TimePicker) {
            TimePicker timePicker = (TimePicker) viewControl;
            timePicker.setOnTimeChangedListener(new TimeChangeDispatcher(0, this, viewControl));
            updateTime(timePicker, timePicker.getHour(), timePicker.getMinute());
        }
    }

    public final void updateTime(TimePicker timePicker, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(timePicker, "view");
        // Example with a 17:30 limit: 18:10 becomes 17:10, and 17:45 becomes 17:30. Hours below 17
        // are never changed.
        if (i > this.hour) {
            timePicker.setHour(this.hour);
            showLimitMessage(timePicker.getContext());
        } else if (i == this.hour && i2 > this.minute) {
            timePicker.setMinute(this.minute);
            showLimitMessage(timePicker.getContext());
        }
    }

    public final void showLimitMessage(Context context) {
        ToastThrottle toastThrottle = ToastThrottle.INSTANCE;
        String string;
        String str;
        if (context != null && (string = context.getString(R.string.max_hour_message)) != null) {
            Intrinsics.checkExpressionValueIsNotNull(string, "it");
            // Hour and minute are zero-padded to two digits, so 9:05 appears as 09 and 05 in the
            // message.
            Object[] objArr = new Object[]{TextUtils2.formatAndCheckB(new Object[]{Integer.valueOf(this.hour)}, 1, "%02d", "java.lang.String.format(format, *args)"), TextUtils2.formatAndCheckB(new Object[]{Integer.valueOf(this.minute)}, 1, "%02d", "java.lang.String.format(format, *args)")};
            str = TextUtils2.formatAndCheckB(objArr, 2, string, "java.lang.String.format(format, *args)");
        } else {
            str = null;
        }
        toastThrottle.show(Toast.makeText(context, str, Toast.LENGTH_SHORT));
    }
}
