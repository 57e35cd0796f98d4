/*
 * Declares basic view setters with the same signatures as Android's TextView, so a TextView
 * subclass satisfies them without new code.
 */
package app.ui.filter.view;

import android.view.View;

public interface ViewControl {
   void setEnabled(boolean b);

   void setOnClickListener(View.OnClickListener onClickListener);

   void setText(CharSequence charSequence);

   void setVisibility(int i);
}
