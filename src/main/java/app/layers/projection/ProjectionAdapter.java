/*
 * Lists ProjectionModel entries as rows, each with a radio button, a name and a remove icon. It
 * checks the row equal to selectedProjection and hides the remove icon on the GeoConstants.wgs84
 * row. Each bind attaches ProjectionClickListener instances, built from the holder and the
 * projection, to the name, the radio button and the icon. selectIfChanged and selectProjection
 * move the check from the old selectedHolder to the new one and pass the choice to a
 * CoordinateProjectionDialog. Binding and selection both update the shared state in
 * selectedProjection, selectedHolder and defaultHolder.
 */
package app.layers.projection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.fragments.dialogfragments.projectionpreference.CoordinateProjectionDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.layers.fieldpicker.FieldViewHolderListener;
import app.models.ProjectionModel;
import app.sync.GeoConstants;

import unnamed.ProjectionClickListener;

/**
 * Adapter that displays the available projections to the user
 *
 * @param projections list of parsed projection entities
 * @param selectedProjection a projection previously selected by the user
 * @param selectedListener an interface that communicates user's selection upstream
 * @param removeListener an interface for removing a projection
 */
public final class ProjectionAdapter extends RecyclerView.Adapter {

    public final List<ProjectionModel> projections;
    public final ProjectionSelectedListener selectedListener;
    public final RemoveProjectionListener removeListener;

    /**
     * Must be non-null, since selectIfChanged calls toString on it.
     */
    public ProjectionModel selectedProjection;
    public FieldViewHolderListener selectedHolder;
    /**
     * The holder last bound to the wgs84 projection, and null until that row is bound.
     */
    public FieldViewHolderListener defaultHolder;

    public ProjectionAdapter(List<ProjectionModel> projections,
                             ProjectionModel selectedProjection,
                             ProjectionSelectedListener selectedListener,
                             RemoveProjectionListener removeListener) {
        // All four arguments must be non-null or the check throws.
        Intrinsics.checkParameterIsNotNull(projections, "projections");
        Intrinsics.checkParameterIsNotNull(selectedProjection, "selectedField");
        Intrinsics.checkParameterIsNotNull(selectedListener, "selectedFieldAdapterListener");
        Intrinsics.checkParameterIsNotNull(removeListener, "removeSelectedProjectionAdapterListener");
        this.projections = projections;
        this.selectedProjection = selectedProjection;
        this.selectedListener = selectedListener;
        this.removeListener = removeListener;
    }

    public final class ProjectionViewHolder extends RecyclerView.ViewHolder implements FieldViewHolderListener {

        public final RadioButton radioButton;
        public final TextView nameView;
        public final ImageView removeIcon;

        public ProjectionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            RadioButton projection_radio_button = (RadioButton) view.findViewById(R.id.projection_radio_button);
            Intrinsics.checkExpressionValueIsNotNull(projection_radio_button, "view.projection_radio_button");
            this.radioButton = projection_radio_button;

            TextView projection_name = (TextView) view.findViewById(R.id.projection_name);
            Intrinsics.checkExpressionValueIsNotNull(projection_name, "view.projection_name");
            this.nameView = projection_name;

            ImageView projection_remove_icon = (ImageView) view.findViewById(R.id.projection_remove_icon);
            Intrinsics.checkExpressionValueIsNotNull(projection_remove_icon, "view.projection_remove_icon");
            this.removeIcon = projection_remove_icon;
        }

        // Selects the clicked projection unless it is already the selected one
        public static final void selectIfChanged(ProjectionViewHolder holder, ProjectionModel projection) {
            // Projections are compared by their toString text, so a click on the row already
            // selected, or on one with the same text, changes nothing and sends no update.
            if (!Intrinsics.areEqual(projection.toString(), holder.outerAdapter().selectedProjection.toString())) {
                holder.outerAdapter().selectProjection(projection, holder);
            }
        }

        @Override
        public void select() {
            // RadioButton.toggle only checks an unchecked button and leaves a checked one as it
            // is, so this acts as checking the row.
            radioButton.toggle();
        }

        @Override
        public void deselect() {
            radioButton.setChecked(false);
        }

        private ProjectionAdapter outerAdapter() {
            return ProjectionAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per projection, so an empty list shows no rows.
        return this.projections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns ProjectionViewHolder.
        ProjectionViewHolder holder = (ProjectionViewHolder)viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "viewHolder");
        ProjectionModel projection = this.projections.get(position);
        Intrinsics.checkParameterIsNotNull(projection, "projection");
        holder.nameView.setText(projection.toString());
        // The wgs84 row gets no remove icon, and the else branch restores the icon because a
        // reused holder may last have shown that row.
        if (Intrinsics.areEqual(projection, GeoConstants.wgs84) ) {
            holder.removeIcon.setVisibility(View.GONE);
            defaultHolder = holder;
        } else {
            holder.removeIcon.setVisibility(View.VISIBLE);
        }
        // Only the matching row is checked here. Every other row is unchecked on bind.
        if (Intrinsics.areEqual(projection, this.selectedProjection)) {
            holder.radioButton.setChecked(true);
            // Rebinding the selected row moves selectedHolder to the holder now showing it.
            this.selectedHolder = holder;
        } else {
            holder.radioButton.setChecked(false);
        }
        // Three listeners are set per bind, one each for the name, the radio button and the remove
        // icon, and all carry this row's holder and projection.
        holder.nameView.setOnClickListener(new ProjectionClickListener(2, holder, projection));
        holder.radioButton.setOnClickListener(new ProjectionClickListener(3, holder, projection));
        holder.removeIcon.setOnClickListener(new ProjectionClickListener(4, holder, projection));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Inflates with the application context, so the row is styled with the application theme
        // rather than that of the context hosting the list.
        View contactView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.row_projection, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(contactView, "contactView");
        return new ProjectionViewHolder(contactView);
    }

    /**
     * Unchecks the old holder before checking the new one. With row A checked, picking B unchecks
     * A, checks B and sets selectedHolder to B. If both are the same holder, deselect and then
     * select leave it checked.
     */
    public final void selectProjection(ProjectionModel projectionModel, FieldViewHolderListener fieldViewHolderListener) {
        Intrinsics.checkParameterIsNotNull(projectionModel, "projectionModel");
        Intrinsics.checkParameterIsNotNull(fieldViewHolderListener, "fieldViewHolderListener");
        this.selectedProjection = projectionModel;
        FieldViewHolderListener innerHolder = this.selectedHolder;
        if (innerHolder != null) {
            innerHolder.deselect();
        }
        this.selectedHolder = fieldViewHolderListener;
        innerHolder = fieldViewHolderListener;
        if (fieldViewHolderListener != null) {
            innerHolder.select();
        }
        ProjectionSelectedListener projectionSelectedListener = this.selectedListener;

        // selectedListener must be a CoordinateProjectionDialog, or this cast throws
        // ClassCastException.
        CoordinateProjectionDialog layerSelectionAdapterListener = (CoordinateProjectionDialog)projectionSelectedListener;
        // The dialog's field is set before the projection's toString becomes the shown and stored
        // selection.
        layerSelectionAdapterListener.selectedProjection = projectionModel;
        layerSelectionAdapterListener.selectProjection(projectionModel.toString());
    }

}
