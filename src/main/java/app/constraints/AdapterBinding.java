/*
 * Binds a list of dropdown models to an autocomplete view as its adapter. bind copies the list,
 * then installs a TextDropdownAdapter built from two item layouts, that copy and a BoundView
 * wrapping the view. unbind clears the adapter. Both methods return at once for views that are not
 * AutoCompleteView.
 */
package app.constraints;

import android.content.Context;

import r1.b.a.u.a.dropdown.DropdownModel;
import r1.b.a.u.a.dropdown.TextDropdownAdapter;
import app.ui.view.contract.AutoCompleteView;
import app.ui.view.contract.BaseView;

import java.util.ArrayList;
import java.util.List;
import com.zenvezo.discovermobile.R;

public class AdapterBinding extends ValueBinding<List<DropdownModel>> {

  public AdapterBinding(List<DropdownModel> options) {
    super(options);
  }

  @Override
  public void bind(BaseView view) {
    if (!(view instanceof AutoCompleteView)) return;
    AutoCompleteView autoCompleteView = (AutoCompleteView) view;
    Context context = autoCompleteView.getContext();
    // A new list is filled, so the bound value list is only read; e.g. models [A, no text, B]
    // become [A, none, B].
    ArrayList<DropdownModel> options = new ArrayList<>();
    for (DropdownModel model : value) {
      // entries without text are shown with the "none" label
      if (model.textValue == null) {
        options.add(new DropdownModel(context.getString(R.string.none)));
        continue;
      }
      options.add(model);
    }
    // The adapter gets the view wrapped in a BoundView rather than the view itself.
    BoundView boundView = new BoundView(autoCompleteView);
    autoCompleteView.setAdapter(new TextDropdownAdapter(context,
        R.layout.dropdown_item,
        R.layout.dropdown_none_item,
        options,
        boundView));
  }

  @Override
  public void unbind(BaseView view) {
    if (!(view instanceof AutoCompleteView)) return;
    ((AutoCompleteView) view).setAdapter(null);
  }
}
