/*
 * Click handler for a PicturePickerLayout that starts a photo capture (kind 1) or a gallery pick
 * (kind 0). Both paths first store the layout in MainActivity.pendingPictureLayout and log a
 * FirebaseAnalytics event. The layout's context is cast to MainActivity, so the layout must sit in
 * that activity's context or the cast throws ClassCastException. Each path either starts an
 * activity for result or requests permissions with its own request code. Any other kind throws a
 * NullPointerException through throw null.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.itemcustomviews.PicturePickerLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class PicturePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PicturePickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            PicturePickerLayout picturePickerLayout = (PicturePickerLayout) this.target;
            MainActivity activity = ((MainActivity) picturePickerLayout.getContext());
            PicturePickerLayout pendingLayout = (PicturePickerLayout) this.target;
            Objects.requireNonNull(activity);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pendingLayout, "picturePickerLayout");
            // The layout is stored before any permission check, so it is set even when the click
            // only ends in a permission request.
            activity.pendingPictureLayout = pendingLayout;
            FirebaseAnalytics.getInstance(((PicturePickerLayout) this.target).getContext()).logEvent("android_take_photo", null);
            Context context = ((PicturePickerLayout) this.target).getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            // Each request returns without opening the camera; capture starts only when both checks
            // pass.
            if (ActivityCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                MainActivity requestingActivity = ((MainActivity) ((PicturePickerLayout) this.target).getContext());
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestingActivity, "activity");
                // Request code 203 marks the camera permission request.
                ActivityCompat.requestPermissions(requestingActivity, new String[]{"android.permission.CAMERA"}, 203);
                return;
            }
            // Reached only when camera permission is granted. With storage permission also
            // granted, the layout's getPictureIntent is launched under request code 1888.
            Context storageContext = ((PicturePickerLayout) this.target).getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(storageContext, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storageContext, "context");
            if (ActivityCompat.checkSelfPermission(storageContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                MainActivity requestingActivity = ((MainActivity) ((PicturePickerLayout) this.target).getContext());
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestingActivity, "activity");
                // Only WRITE_EXTERNAL_STORAGE was checked, but both read and write are requested,
                // under code 403.
                ActivityCompat.requestPermissions(requestingActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 403);
                return;
            }
            ((MainActivity) ((PicturePickerLayout) this.target).getContext()).startActivityForResult(((PicturePickerLayout) this.target).getPictureIntent(), 1888);
            return;
        }
        MainActivity activity = ((MainActivity) ((PicturePickerLayout) this.target).getContext());
        PicturePickerLayout pendingLayout = (PicturePickerLayout) this.target;
        Objects.requireNonNull(activity);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pendingLayout, "picturePickerLayout");
        activity.pendingPictureLayout = pendingLayout;
        // The gallery path logs its own event name, so the two buttons can be told apart in
        // analytics.
        FirebaseAnalytics.getInstance(((PicturePickerLayout) this.target).getContext()).logEvent("android_feature_add_photo_from_gallery", null);
        // "mounted" is the value of Environment.MEDIA_MOUNTED, and areEqual also handles a null
        // state.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            ((MainActivity) ((PicturePickerLayout) this.target).getContext()).startActivityForResult(intent, 1900);
            return;
        }
        // When storage is not mounted, no picker opens; read and write permissions are requested
        // under code 303 instead.
        MainActivity requestingActivity = ((MainActivity) ((PicturePickerLayout) this.target).getContext());
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestingActivity, "activity");
        ActivityCompat.requestPermissions(requestingActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 303);
    }
}
