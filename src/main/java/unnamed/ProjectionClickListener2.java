/*
 * Handles clicks for the category and member search headers of a ProjectionActivity, with kind
 * chosen at construction. Kinds 0 and 2 open the category or member search. Each one hides the
 * plain header, shows the search header, closes the other search, focuses the text field and shows
 * the keyboard. Kinds 1 and 3 close the category or member search.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.projection.ProjectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectionClickListener2 implements View.OnClickListener {
    // Selects which header action of the activity this listener performs.
    public final int kind;
    public final Object activity;

    public ProjectionClickListener2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            ProjectionActivity projectionActivity = (ProjectionActivity) this.activity;
            ConstraintLayout constraintLayout = (ConstraintLayout) projectionActivity.findCachedViewById(R.id.category_header);
            // Fails at once with a named check if the cached view lookup returns null.
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "category_header");
            constraintLayout.setVisibility(View.GONE);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) projectionActivity.findCachedViewById(R.id.category_header_search);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "category_header_search");
            constraintLayout2.setVisibility(View.VISIBLE);
            // Opening the category search always closes the member search; kind 2 does the same in
            // the other direction.
            projectionActivity.closeMemberSearch();
            ((EditText) projectionActivity.findCachedViewById(R.id.category_edit_text)).requestFocus();
            projectionActivity.showKeyboard();
        } else if (kind != 1) {
            if (kind == 2) {
                ProjectionActivity projectionActivity2 = (ProjectionActivity) this.activity;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) projectionActivity2.findCachedViewById(R.id.member_header);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "member_header");
                constraintLayout3.setVisibility(View.GONE);
                ConstraintLayout constraintLayout4 = (ConstraintLayout) projectionActivity2.findCachedViewById(R.id.member_header_search);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout4, "member_header_search");
                constraintLayout4.setVisibility(View.VISIBLE);
                // Mirror of kind 0 for the member header, closing the category search instead.
                projectionActivity2.closeCategorySearch();
                ((EditText) projectionActivity2.findCachedViewById(R.id.member_edit_text)).requestFocus();
                projectionActivity2.showKeyboard();
            } else if (kind == 3) {
                ((ProjectionActivity) this.activity).closeMemberSearch();
            } else {
                // Any kind outside 0..3 throws a NullPointerException through throw null.
                throw null;
            }
        } else {
            ((ProjectionActivity) this.activity).closeCategorySearch();
        }
    }
}
