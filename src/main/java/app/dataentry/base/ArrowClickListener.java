/*
 * Forwards taps on the sheet's open/close arrow: on click it looks up the arrow image through the
 * fragment's view cache and emits it on the presenter's field type resolver pictureViews stream.
 */
package app.dataentry.base;

import android.view.View;
import android.widget.ImageView;

import app.layer.fields.FieldTypeResolver;

import com.zenvezo.discovermobile.R;

public final class ArrowClickListener implements View.OnClickListener {
  public final PicklistFragment fragment;

  @Override
  public final void onClick(View v) {
    FieldTypeResolver useCases = ((DataEntryPresenter) fragment.getPresenter()).dataModel.fieldTypeResolver;
    ImageView icon = ((ImageView) fragment.findCachedViewById(R.id.open_close_arrow));;
    useCases.pictureViews.onNext(icon);
  }

  public ArrowClickListener(PicklistFragment fragment) {
    this.fragment = fragment;
  }
}
