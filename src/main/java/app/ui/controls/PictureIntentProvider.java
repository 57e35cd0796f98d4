/*
 * Supplies an Intent through its single method, getPictureIntent.
 */
package app.ui.controls;

import android.content.Intent;

public interface PictureIntentProvider {
    Intent getPictureIntent();
}
