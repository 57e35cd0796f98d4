/*
 * Data entry row that shows and edits a true/false value in a check box, filling the base holder's
 * hooks by looking views up in the item view. The label goes to the input_name text view, while
 * enabling, visibility, click handling and the checked state all act on the check_box view.
 * attachListener and detachListener add and remove the check-change listener, so bind can set the
 * checked state without it firing.
 */
package app.audio.recorder.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.filter.view.ViewControl;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CheckedChangeListener;

/**
 * Data entry row showing a boolean value as a check box.
 */
public final class CheckBoxViewHolder extends BaseDataEntryViewHolder implements ViewControl {
    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void detachListener() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        CheckBox mCheckBox = (CheckBox)itemView.findViewById(R.id.check_box);
        mCheckBox.setOnCheckedChangeListener(null);
    }


    @Override
    public void attachListener() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        CheckBox mCheckBox = (CheckBox)itemView.findViewById(R.id.check_box);
        // A new listener tied to this holder is created on every attach, and detachListener drops
        // it again on the next bind.
        mCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
    }

   @Override
   public void setLabel(String name) {
      // Throws if name is null, so the item row's name must be set before bind calls this.
      Intrinsics.checkParameterIsNotNull(name, "name");
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      TextView inputName = (TextView)itemView.findViewById(R.id.input_name);
      Intrinsics.checkExpressionValueIsNotNull(inputName, "itemView.input_name");
      inputName.setText(name);
   }

   @Override
   public void setEnabled(boolean enabled) {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
      Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.check_box");
      // Only the check box is enabled or disabled; the label keeps its state.
      checkBox.setEnabled(enabled);
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
      // The click listener goes on the check box, not on the whole row.
      checkBox.setOnClickListener(listener);
   }

   @Override
   public void setText(CharSequence value) {
      // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" checks the box
      // while "1", "yes" and the empty string set by clearItem leave it unchecked; a null value
      // also unchecks it.
      Boolean checked;
      if (value != null) {
         String text = value.toString();
         if (text != null) {
            checked = Boolean.parseBoolean(text);
         } else {
            checked = null;
         }
      } else {
         checked = null;
      }

      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
      Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.check_box");
      checkBox.setChecked(checked != null ? (boolean)checked : false);
   }

   @Override
   public void setVisibility(int visibility) {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
      Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.check_box");
      // Only the check box is hidden or shown; the label keeps its own visibility.
      checkBox.setVisibility(visibility);
   }
}
