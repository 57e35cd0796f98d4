/*
 * Keeps a TimePicker at or above an earliest time of day. bind installs a change listener built
 * from this binding and the view, then checks the current time at once. updateTime raises the hour
 * or minute to the limit and shows a throttled toast naming the limit.
 */
package app.ui.field.filter;

import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.Arrays;
import java.util.Calendar;

import app.ui.filter.view.ViewControl;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TimeChangeDispatcher;

public final class MinTimeBinding extends ValueBinding<Calendar> {
    /**
     * Hour of day and minute are copied from the calendar at construction, so later changes to
     * value are not seen. A null calendar throws here.
     */
    public final int hour;
    public final int minute;

    public MinTimeBinding(Calendar calendar) {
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
        if (viewControl instanceof TimePicker) {
            TimePicker timePicker = (TimePicker) viewControl;
            timePicker.setOnTimeChangedListener(new TimeChangeDispatcher(3, this, viewControl));
            updateTime(timePicker, timePicker.getHour(), timePicker.getMinute());
        }
    }

    public final void updateTime(TimePicker timePicker, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(timePicker, "view");
        // Example with an 08:15 limit: 07:50 becomes 08:50, and 08:05 becomes 08:15. Hours above 8
        // are never changed.
        if (i < this.hour) {
            timePicker.setHour(this.hour);
            showLimitMessage(timePicker.getContext());
        } else if (i == this.hour && i2 < this.minute) {
            timePicker.setMinute(this.minute);
            showLimitMessage(timePicker.getContext());
        }
    }

    public final void showLimitMessage(Context context) {
        ToastThrottle toastThrottle = ToastThrottle.INSTANCE;
        if (context != null) {
            String string = context.getString(R.string.min_hour_message);
            Intrinsics.checkExpressionValueIsNotNull(string, "context!!.getString(R.string.min_hour_message)");
            Object[] objArr = new Object[]{TextUtils2.formatAndCheckB(new Object[]{Integer.valueOf(this.hour)}, 1, "%02d", "java.lang.String.format(format, *args)"), TextUtils2.formatAndCheckB(new Object[]{Integer.valueOf(this.minute)}, 1, "%02d", "java.lang.String.format(format, *args)")};
            // The two padded numbers fill the resource string's format slots in order, hour first
            // and then minute.
            String format = String.format(string, Arrays.copyOf(objArr, 2));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            toastThrottle.show(Toast.makeText(context, format, Toast.LENGTH_SHORT));
            return;
        }
        // A null context throws NullPointerException instead of showing a toast.
        Intrinsics.throwNpe();
        throw null;
    }
}
