/*
 * Shows member names in a RecyclerView, marks names that also appear in the favorites list with an
 * icon, and attaches a click listener to each name. Rows are inflated from row_member and wrapped
 * in MemberViewHolder, whose select() toggles the icon directly on the view.
 */
package app.members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.util.List;

import app.layers.fieldpicker.FieldViewHolderListener;

import unnamed.ProjectionClickListener;

public final class MemberListAdapter extends RecyclerView.Adapter {
    public FieldViewHolderListener clickHandler;
    /**
     * Kept by reference, and the row count is read from it on each call. Changes to the list only
     * show after the adapter is notified.
     */
    public final List<String> members;
    /**
     * Checked with contains(), so matching uses String.equals.
     */
    public final List<String> favorites;
    public final SelectedValueListener selectionListener;

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        String member = this.members.get(position);
        // Favorites show the icon. Other rows hide it as GONE, so it takes no space.
        // contains() scans the whole list on every bind.
        if (this.favorites.contains(member)) {
            // Both branches set the visibility because holders are reused. Without the else, a
            // recycled row would keep an earlier row's icon.
            viewHolder.addedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addedIcon.setVisibility(View.GONE);
        }

        viewHolder.memberName.setText(member);
        // A new listener is made on each bind, so it holds the member for the current position
        // rather than one from an earlier row.
        viewHolder.memberName.setOnClickListener(new ProjectionClickListener(0, viewHolder, member));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View contactView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.row_member, parent, false);
        return new MemberViewHolder(contactView);
    }

    public MemberListAdapter(List<String> members, List<String> favoritesProjections, String selectedField,
            SelectedValueListener selectedValueAdapterListener) {
        super();
        // Both lists are stored by reference, not copied.
        this.members = members;
        this.favorites = favoritesProjections;
        this.selectionListener = selectedValueAdapterListener;
    }

    /**
     * An inner class, so each holder can reach its adapter through MemberListAdapter.this.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder implements FieldViewHolderListener {
        public final TextView memberName;
        public final ImageView addedIcon;

        public MemberViewHolder(View view) {
            super(view);
            this.memberName = (TextView) view.findViewById(R.id.member_name);
            this.addedIcon = (ImageView) view.findViewById(R.id.member_added_icon);
        }

        @Override
        public void select() {
            // Toggles the "added" icon between visible and gone
            ImageView icon = this.addedIcon;
            // Only the view changes and favorites is not updated, so the next bind of this row
            // resets the icon from favorites.
            icon.setVisibility(icon.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        /**
         * Does nothing, so deselecting leaves the icon as it is.
         */
        @Override
        public void deselect() {
        }

        /**
         * The adapter that shows this row.
         */
        public MemberListAdapter getAdapter() {
            return MemberListAdapter.this;
        }
    }
}
