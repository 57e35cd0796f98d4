/*
 * Receives battery broadcasts and mirrors them on the main screen: the percentage goes into a text
 * view and one of six drawables into an icon view. Both views and the drawables are reached by
 * casting the listener to MainActivity, so the listener must be that activity or each update
 * throws ClassCastException. batteryLevel and iconState remember what was last shown, so a view is
 * changed only when its value differs.
 */
package app.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.battery.listener.BatteryStateListener;

/**
 * A simple class to watch for battery changes and update the Icon accordingly.
 * */
public final class BatteryReceiver extends BroadcastReceiver
{
    public final BatteryStateListener listener;
    public int batteryLevel;
    /**
     * Code of the icon last drawn: 1 means none yet, 2 charging, 3 empty, and 4 to 7 the 25, 50,
     * 75 and full drawables.
     */
    public int iconState = 1;

    /**
     * The main constructor.
     * @param batteryStateChangeListener The Battery State listener.
     * */
    public BatteryReceiver(@NonNull BatteryStateListener batteryStateChangeListener)
    {
        listener = batteryStateChangeListener;
    }

    /**
     * When Android receives a battery level broadcast.
     * @param context The context.
     * @param intent The updated Battery Intent.
     * */
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent)
    {
        // A null intent carries no extras, so nothing is updated.
        if (intent == null)
            return;

        // Are we charging / charged?
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // Battery level as a percentage
        int chargePlug = (int) ((intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent
                .getIntExtra(BatteryManager.EXTRA_SCALE, -1)) * 100F);

        // chargePlug is EXTRA_LEVEL divided by EXTRA_SCALE, times 100, truncated: level 45 with
        // scale 50 gives 90. When both extras are absent, -1 over -1 gives 100.
        if (chargePlug != batteryLevel)
        {
            batteryLevel = chargePlug;
            final TextView batteryText = (TextView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_percentage);
            // Shows for example "90%"; the doubled percent sign is a literal percent.
            batteryText.setText(String.format("%d%%", chargePlug));
        }

        // A full battery still on the charger counts as charging, so it keeps the charging icon.
        final boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                    status == BatteryManager.BATTERY_STATUS_FULL;

        // Charging takes precedence over the level bands 0-12, 13-37, 38-62, 63-87 and 88-100. A
        // level outside 0-100, such as -1, matches no band and leaves the icon unchanged.
        // Unplugging redraws the icon because state 2 matches no band.
        if (isCharging)
        {
            // The drawable is set only if the charging icon is not already shown, but iconState is
            // set in either case.
            if (this.iconState != 2)
                ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                        .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_charging, null));
            this.iconState = 2;
        }
        else if (this.batteryLevel >= 0 && this.batteryLevel <= 12 && this.iconState != 3)
        {
            ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                    .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_empty, null));
            this.iconState = 3;
        }
        else if (this.batteryLevel >= 13 && this.batteryLevel <= 37 && this.iconState != 4)
        {
            ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                    .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_25, null));
            this.iconState = 4;
        }
        else if (this.batteryLevel >= 38 && this.batteryLevel <= 62 && this.iconState != 5)
        {
            ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                    .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_50, null));
            this.iconState = 5;
        }
        else if (this.batteryLevel >= 63 && this.batteryLevel <= 87 && this.iconState != 6)
        {
            ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                    .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_75, null));
            this.iconState = 6;
        }
        else if (this.batteryLevel >= 88 && this.batteryLevel <= 100 && this.iconState != 7)
        {
            ((ImageView) ((MainActivity) this.listener).findCachedViewById(R.id.battery_icon))
                    .setImageDrawable(((MainActivity) this.listener).getResources().getDrawable(R.drawable.ic_battery_full, null));
            this.iconState = 7;
        }
    }
}
