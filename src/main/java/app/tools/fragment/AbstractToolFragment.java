/*
 * Base for the compass-and-dip tool screens: subclasses supply the layout and its compass view,
 * dip dial and padlock button, and this class drives them through the fragment lifecycle. onResume
 * applies the current lock state, refreshes the declination offset and wires the padlock; onPause
 * stops both views and unwires it. positionListener turns each position fix into a declination and
 * applies it whenever the fragment is attached. isLocked, hasPosition and declination are the
 * state these paths share.
 */
package app.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvezo.discovermobile.structuretools.R;

import androidx.fragment.app.FragmentActivity;

import app.geo.AssetUtils;
import app.geo.Vector3D;
import app.tools.BaseToolFragment;
import app.tools.position.PositionListener;
import app.compass.ui.CompassView;
import app.compass.ui.ToolView;
import app.tool.view.dial.OrientationDialView;
import app.tool.view.dial.DipDialView;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractToolFragment extends BaseToolFragment implements ToolView {

    public Accuracy accuracy = Accuracy.UNKNOWN;

    public boolean isLocked;
    public boolean hasPosition;
    public float declination;

    /**
     * Applies the current isLocked value rather than flipping it: locked stops both views and
     * shows the locked icon, unlocked restarts them and shows the unlocked icon. The padlock click
     * flips isLocked before calling this.
     */
    public final void toggleLock() {
        if (isLocked) {
            isLocked = true;
            getCompassLayout().stopListening();
            getDipLayout().stopListening();
            getPadlockButton().setImageResource(R.drawable.ic_padlock_locked);
        } else {
            isLocked = false;
            CompassView compassLayout = getCompassLayout();
            FragmentActivity activity = this.getActivity();
            // Unlocking needs getActivity() to be non-null, or this throws a NullPointerException.
            if (activity != null) {
                compassLayout.startCompass(activity, this);
                OrientationDialView dipLayout = getDipLayout();
                FragmentActivity activity1 = this.getActivity();
                if (activity1 != null) {
                    dipLayout.startListening(activity1);
                    getPadlockButton().setImageResource(R.drawable.ic_padlock_unlocked);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Before any fix, declination is 0, so the offset is zero and the plain magnetic reading is
     * shown.
     */
    public final void updateDeclinationDisplay() {
        getCompassLayout().setAzimuthOffset(declination);
        // Once a fix has arrived, the true-north icon is set; this method never removes it.
        if (hasPosition) {
            CompassView compassLayout = getCompassLayout();
            ((TextView) compassLayout.findView(R.id.value_tv)).setCompoundDrawablesWithIntrinsicBounds(
                    compassLayout.getResources().getDrawable(R.drawable.ic_true_north, compassLayout.getContext().getTheme()),
                    null, null, null);
        }
    }

    public final PositionListener positionListener = new PositionListener() {
        @Override public void onPositionLost() {
            Toast.makeText(getContext(), R.string.no_mag_dec_gps_error, Toast.LENGTH_LONG).show();
        }

        @Override public void onPositionConnecting() {
            Toast.makeText(getContext(), R.string.connecting_to_gps, Toast.LENGTH_LONG).show();
        }

        @Override public void onPositionUpdated(Vector3D globalPosition) {
            Intrinsics.checkParameterIsNotNull(globalPosition, "globalPosition");
            declination = (float) AssetUtils.getDeclination(globalPosition);
            hasPosition = true;
            // When isAdded() is false, the value waits for the next updateDeclinationDisplay call, as
            // made in onResume.
            if (isAdded()) {
                updateDeclinationDisplay();
            }
        }
    };

    @Override public void onToolResumed() {
    }

    public abstract ImageButton getPadlockButton();

    public abstract DipDialView getDipLayout();

    /**
     * Stopping both views pairs with the restart that onResume triggers through toggleLock.
     * Clearing the click listener stops a tap from restarting the sensors while paused.
     */
    @Override public void onPause() {
                super.onPause();
                getCompassLayout().stopListening();
                getDipLayout().stopListening();

                getPadlockButton().setOnClickListener(null);
    }

    /**
     * Runs the hook once more after BaseToolFragment's own call, so subclasses can drop view
     * references.
     */
    @Override
    public void onDestroyView() {
                super.onDestroyView();
                onToolResumed();
            }

    public abstract CompassView getCompassLayout();

    /**
     * toggleLock first restarts an unlocked tool, then updateDeclinationDisplay applies any
     * declination received while detached, and only after that does the padlock become clickable.
     */
    @Override public void onResume() {
                super.onResume();
                toggleLock();
                updateDeclinationDisplay();

                getPadlockButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View receiver) {
                        isLocked = !isLocked;
                        toggleLock();
                    }
                });
            }

    public abstract int getLayoutResId();

    /**
     * Inflates the subclass's layout without attaching it, since the fragment manager adds the
     * returned view itself.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                Intrinsics.checkParameterIsNotNull(inflater, "inflater");
                return inflater.inflate(getLayoutResId(),container, false);
            }
}
