/*
 * Click handler for one ColorCircle that looks up the circle's select_icon view and asks the
 * circle to show it, unless that icon is already visible.
 */
package app.colorpicker.presenter;

import android.view.View;
import android.widget.ImageView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import kotlin.jvm.internal.Intrinsics;

public final class ColorCircleClickListener implements View.OnClickListener {
    public final ColorCircle circle;

    @Override
    public final void onClick(View view) {
        ImageView selectIcon = (ImageView)this.circle.findViewById(R.id.select_icon);
        // The check throws if the circle has no select_icon child, so every circle given this
        // listener must contain that view.
        Intrinsics.checkExpressionValueIsNotNull(selectIcon, "select_icon");
        // The icon is visible on the selected circle, so clicking that circle again does nothing.
        if (selectIcon.getVisibility() == View.VISIBLE) {
            return;
        }
        this.circle.showSelectIcon();
    }

    public ColorCircleClickListener(ColorCircle circle) {
        this.circle = circle;
    }
}
