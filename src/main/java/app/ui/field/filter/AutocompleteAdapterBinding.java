/*
 * Fills the autocomplete list of a text field with the bound dropdown entries on bind and removes
 * the adapter on unbind. Each entry with no text is swapped for a "none" item built from a string
 * resource, and the resulting list goes into a SelectableDropdownAdapter aimed at the same field.
 */
package app.ui.field.filter;

import android.content.Context;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.ArrayList;
import java.util.List;

import app.audio.recorder.item.BaseDataEntryViewHolder;
import app.audio.recorder.item.DropdownField;
import app.dropdown.BaseDropdownAdapter;
import app.dropdown.DropdownModel;
import app.dropdown.DropdownTarget;
import app.dropdown.SelectableDropdownAdapter;
import app.ui.filter.view.TextFieldView;
import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteAdapterBinding extends ValueBinding<List<? extends DropdownModel>> {
    public static final Companion Companion = new Companion(null);

    public AutocompleteAdapterBinding(List<DropdownModel> list) {
        super(list);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        // Other view types are left untouched, so unbind does nothing for them.
        if (viewControl instanceof TextFieldView) {
            ((DropdownField) (TextFieldView) viewControl).getEditText().setAdapter(null);
        }
    }

    @Override
    public void bind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        if (viewControl instanceof TextFieldView) {
            // The view must also be a BaseDataEntryViewHolder and a DropdownField, or these casts
            // throw ClassCastException.
            Context itemContext = ((BaseDataEntryViewHolder) viewControl).getItemContext();
            ArrayList<DropdownModel> arrayList = new ArrayList<>();
            List<? extends DropdownModel> iterable = this.value;
            // A null value binds an adapter with no entries rather than failing.
            if (iterable == null) {
                iterable = new ArrayList<>();
            }
            // Order is kept: [A, null, B] becomes [A, none, B]. A null entry and an entry whose
            // textValue is null are handled the same way.
            for (DropdownModel dropdownModel : iterable) {
                String str = dropdownModel != null ? dropdownModel.textValue : null;
                if (str == null) {
                    // Entries without text become the "none" option
                    String string = itemContext.getString(BaseDropdownAdapter.noneLabelRes);
                    arrayList.add(new DropdownModel(string, null, 2));
                } else {
                    arrayList.add(dropdownModel);
                }
            }
            TextFieldView textFieldView = (TextFieldView) viewControl;
            Intrinsics.checkParameterIsNotNull(textFieldView, "autocompleteInputRuleView");
            DropdownTarget dropdownTarget = new DropdownTarget(textFieldView);
            int i = R.layout.lookup_scrollable_value_item;
            // A new adapter is created on each bind, so rebinding replaces any earlier list.
            SelectableDropdownAdapter selectableDropdownAdapter = new SelectableDropdownAdapter(itemContext, i, R.layout.lookup_none_value_item, arrayList, dropdownTarget);
            ((DropdownField) textFieldView).getEditText().setAdapter(selectableDropdownAdapter);
        }
    }
}
