/*
 * Base RecyclerView holder for one table cell. It keeps the row view, which each column type's
 * bind fills, and routes clicks on that view through an ActionClickListener built with this
 * holder.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterRecord;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActionClickListener;

public abstract class ColumnHolder extends RecyclerView.ViewHolder {
    public final View rowView;
    public AdapterRecord cellListener;

    public ColumnHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        rowView = view;
        rowView.setOnClickListener(new ActionClickListener( 17, this));
    }

    abstract public void bind(Object obj);
}
