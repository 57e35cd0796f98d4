/*
 * Click handler that clears the picture of the PicturePickerLayout given at construction,
 * whichever view the click came from.
 */
package app.form.input;

import android.view.View;

import com.zenvezo.discovermobile.widget.itemcustomviews.PicturePickerLayout;

public final class PicturePickerClickListener implements View.OnClickListener {
    public final PicturePickerLayout picker;

    @Override
    public final void onClick(View view) {
        this.picker.clearPicture();
    }

    public PicturePickerClickListener(PicturePickerLayout layout) {
        this.picker = layout;
    }
}
