/*
 * Common view contract extended by the other view interfaces here. It covers enabled state, hint,
 * text, visibility, touch, click and focus listeners, and the Android Context, so code can drive
 * any implementing widget through one type.
 */
package app.ui.view.contract;

import android.content.Context;
import android.view.View;

public interface BaseView {
	void setEnabled(boolean enabled);

	void setHint(String hint);

	void setText(CharSequence text);

	void setVisibility(int visibility);

	void setOnTouchListener(final View.OnTouchListener onTouchListener);

	void setOnClickListener(View.OnClickListener onClickListener);

	void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener);

	Context getContext();
}
