/*
 * Renders one photo field of a data-entry form and wires its tap targets. applyListeners picks the
 * view state. A scaled preview appears when PhotoRegistry holds media for the field, and a
 * not-exported placeholder when that media is empty or undecodable. A pending request is recorded
 * when the value names a photo the registry does not list; otherwise the add buttons show.
 * clearItem shows the loading bar until a state is chosen. bind must run before applyListeners
 * because it sets fieldName. PhotoRegistry state is static, so every holder reads and writes the
 * same request slot and request map.
 */
package app.audio.recorder.item;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import app.dataentry.model.DataItemModel;
import app.events.Event;
import app.events.ErrorMessageEventLiveData;
import app.layer.item.LayerItemRow;
import app.layer.item.MediaFile;
import app.photo.store.PhotoRegistry;
import app.photo.store.PhotoRequest;
import app.photo.store.StoredPhotoRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ActionClickListener;

public final class PhotoCaptureViewHolder extends BaseDataEntryViewHolder {
    /**
     * Model value as a String, captured on each applyListeners call; it serves both as the key for
     * a stored request and as the posted event payload.
     */
    public String itemValue;
    /**
     * Row name copied in bind and used as the PhotoRegistry.findRule key; it is null until the
     * first bind, and applyListeners throws if it runs before then.
     */
    public String fieldName;

    public PhotoCaptureViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Both dotted-line views are drawn in software rather than on the hardware-accelerated
        // path.
        itemView.findViewById(R.id.dotted_line_top).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemView.findViewById(R.id.dotted_line_bottom).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Registers a photo request for the holder's field, then runs the callback.
    public static final void publishFieldName(PhotoCaptureViewHolder holder, Function0 callback) {
        LayerItemRow layerItemRow;
        DataItemModel itemModel = holder.model;
        // Null-safe walk from model to itemRow to name; any missing link yields null, and then no
        // request is written and the callback is not run.
        String name = (itemModel == null || (layerItemRow = itemModel.itemRow) == null) ? null : layerItemRow.name;
        if (name != null) {
            PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
            // PhotoRegistry has a single static request slot, so each call replaces whatever
            // request an earlier call left there.
            PhotoRegistry.photoRequest = new PhotoRequest(name);
            callback.invoke();
        }
    }

    /**
     * Placeholder state for media that has no usable bytes. The image shows a fixed drawable and
     * loses its click listener, so it cannot be tapped. Only the placeholder text and the image
     * layout stay visible; the add buttons, cancel row, full-screen icon and loading bar are
     * hidden.
     */
    public final void showNotExportedImage() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((AppCompatImageView) view.findViewById(R.id.captured_image)).setImageResource(R.drawable.ic_photo_not_exported);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ((AppCompatImageView) view2.findViewById(R.id.captured_image)).setOnClickListener(null);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        TextView textView = (TextView) view3.findViewById(R.id.image_not_exported_text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.image_not_exported_text");
        textView.setVisibility(View.VISIBLE);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        ConstraintLayout constraintLayout = (ConstraintLayout) view4.findViewById(R.id.captured_image_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.captured_image_layout");
        constraintLayout.setVisibility(View.VISIBLE);
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view5.findViewById(R.id.add_photo_buttons);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.add_photo_buttons");
        constraintLayout2.setVisibility(View.GONE);
        View view6 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        LinearLayout linearLayout = (LinearLayout) view6.findViewById(R.id.cancel_picture_layout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.cancel_picture_layout");
        linearLayout.setVisibility(View.GONE);
        View view7 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        ImageView imageView = (AppCompatImageView) view7.findViewById(R.id.full_screen_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.full_screen_image");
        imageView.setVisibility(View.GONE);
        View view8 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        ProgressBar progressBar = (ProgressBar) view8.findViewById(R.id.img_loading_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.img_loading_bar");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Empty-field state: only the add-photo buttons remain visible. The captured bitmap itself is
     * not cleared here; clearItem does that.
     */
    public final void showAddButtons() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.add_photo_buttons);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.add_photo_buttons");
        constraintLayout.setVisibility(View.VISIBLE);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view2.findViewById(R.id.captured_image_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.captured_image_layout");
        constraintLayout2.setVisibility(View.GONE);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.cancel_picture_layout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.cancel_picture_layout");
        linearLayout.setVisibility(View.GONE);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        TextView textView = (TextView) view4.findViewById(R.id.image_not_exported_text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.image_not_exported_text");
        textView.setVisibility(View.GONE);
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        ProgressBar progressBar = (ProgressBar) view5.findViewById(R.id.img_loading_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.img_loading_bar");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void bind(DataItemModel itemLayoutModel, boolean flag) {
        Intrinsics.checkNotNullParameter(itemLayoutModel, "itemLayoutModel");
        // itemRow must be non-null here; the name is stored before delegating because
        // applyListeners depends on it.
        this.fieldName = itemLayoutModel.itemRow.name;
        super.bind(itemLayoutModel, flag);
    }

    @Override
    public void setText(CharSequence text) {
    }

    @Override
    public void setLabel(String label) {
        // The null check reports the parameter as "name", so a null label fails with that name in
        // the exception message.
        Intrinsics.checkNotNullParameter(label, "name");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.photos_label);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.photos_label");
        textView.setText(label);
    }

    @Override
    public void clearItem() {
        super.clearItem();
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((AppCompatImageView) view.findViewById(R.id.captured_image)).setImageBitmap(null);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.add_photo_buttons);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.add_photo_buttons");
        constraintLayout.setVisibility(View.GONE);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view3.findViewById(R.id.captured_image_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.captured_image_layout");
        constraintLayout2.setVisibility(View.GONE);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        LinearLayout linearLayout = (LinearLayout) view4.findViewById(R.id.cancel_picture_layout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.cancel_picture_layout");
        linearLayout.setVisibility(View.GONE);
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        TextView textView = (TextView) view5.findViewById(R.id.image_not_exported_text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.image_not_exported_text");
        textView.setVisibility(View.GONE);
        View view6 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        ProgressBar progressBar = (ProgressBar) view6.findViewById(R.id.img_loading_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.img_loading_bar");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.add_from_gallery);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.add_from_gallery");
        appCompatImageView.setEnabled(enabled);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView = (TextView) view2.findViewById(R.id.add_from_gallery_text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.add_from_gallery_text");
        textView.setEnabled(enabled);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view3.findViewById(R.id.take_photo_icon);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "itemView.take_photo_icon");
        appCompatImageView2.setEnabled(enabled);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        TextView textView2 = (TextView) view4.findViewById(R.id.take_photo_text);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.take_photo_text");
        textView2.setEnabled(enabled);
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view5.findViewById(R.id.cancel_picture);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "itemView.cancel_picture");
        appCompatImageView3.setEnabled(enabled);
        View view6 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        TextView textView3 = (TextView) view6.findViewById(R.id.cancel_picture_text);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.cancel_picture_text");
        textView3.setEnabled(enabled);
        View view7 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        // Same cancel views as above: after their enabled flag is set, their visibility follows
        // it, VISIBLE when enabled and GONE otherwise.
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view7.findViewById(R.id.cancel_picture);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "itemView.cancel_picture");
        appCompatImageView4.setVisibility(enabled ? View.VISIBLE : View.GONE);
        View view8 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        TextView textView4 = (TextView) view8.findViewById(R.id.cancel_picture_text);
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.cancel_picture_text");
        textView4.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(int i) {
        // The visibility constant goes to the inner root layout rather than to itemView itself.
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.root");
        linearLayout.setVisibility(i);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void attachListener() {
        // Each listener receives this holder and an action code. Both cancel views share code 13,
        // so the icon and its text behave alike. For gallery and camera, only the text views get
        // listeners, not their icons.
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((AppCompatImageView) view.findViewById(R.id.cancel_picture)).setOnClickListener(new ActionClickListener(13, this));
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ((TextView) view2.findViewById(R.id.cancel_picture_text)).setOnClickListener(new ActionClickListener(13, this));
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        ((AppCompatImageView) view3.findViewById(R.id.captured_image)).setOnClickListener(new ActionClickListener(10, this));
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        ((TextView) view4.findViewById(R.id.add_from_gallery_text)).setOnClickListener(new ActionClickListener(11, this));
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        ((TextView) view5.findViewById(R.id.take_photo_text)).setOnClickListener(new ActionClickListener(12, this));
    }

    @Override
    public void detachListener() {
        // Mirrors attachListener by clearing the same five listeners, so the views stop calling
        // back into this holder.
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((AppCompatImageView) view.findViewById(R.id.cancel_picture)).setOnClickListener(null);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ((TextView) view2.findViewById(R.id.cancel_picture_text)).setOnClickListener(null);
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        ((AppCompatImageView) view3.findViewById(R.id.captured_image)).setOnClickListener(null);
        View view4 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        ((TextView) view4.findViewById(R.id.add_from_gallery_text)).setOnClickListener(null);
        View view5 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        ((TextView) view5.findViewById(R.id.take_photo_text)).setOnClickListener(null);
    }

    @Override
    public void applyListeners() {
        super.applyListeners();
        // The base class runs first, then the model value is read; a value that is not a String or
        // null would fail this cast.
        DataItemModel dataItemModel = this.model;
        this.itemValue = (String) (dataItemModel != null ? dataItemModel.value : null);
        PhotoRegistry photoRegistry = PhotoRegistry.INSTANCE;
        String name = this.fieldName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fieldName");
        }
        // A non-null result means the registry holds media for this field, and the media alone
        // decides the state. The value-based checks further down run only when this returns null.
        MediaFile mediaFile = PhotoRegistry.findRule(name);
        if (mediaFile != null) {
            // Empty media has nothing to decode, so the placeholder is shown and no preview is
            // built.
            if (mediaFile.isEmptyMedia()) {
                showNotExportedImage();
                return;
            }
            byte[] bytes = mediaFile.getMediaBytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode subsamples heavily to keep memory small; if the decoder rounds 10
            // down to 8, a 4000x3000 photo comes out 500x375.
            options.inSampleSize = 10;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // A null bitmap means the bytes could not be decoded, and that case falls to the
            // placeholder in the else branch.
            if (bitmap != null) {
                // Re-encode as JPEG and decode again at half size for the preview
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Re-encoding the already small bitmap as JPEG at quality 70 produces the bytes
                // for the second decode.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "stream.toByteArray()");
                Intrinsics.checkNotNullParameter(byteArray, "photo");
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options2);
                // The second decode halves each side, so for example a 480x360 first pass becomes
                // a 240x180 preview.
                options2.inSampleSize = 2;
                options2.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options2);
                Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeByte…oto, 0, photo.size, this)");
                Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.Options().…ize, this)\n\n            }");
                // Preview state: the image, its layout, the cancel row and the full-screen icon
                // are shown, while the placeholder text, add buttons and loading bar are hidden.
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ((AppCompatImageView) view.findViewById(R.id.captured_image)).setImageBitmap(bitmap);
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.captured_image_layout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.captured_image_layout");
                constraintLayout.setVisibility(View.VISIBLE);
                View view3 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.cancel_picture_layout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.cancel_picture_layout");
                linearLayout.setVisibility(View.VISIBLE);
                View view4 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                ImageView imageView = (AppCompatImageView) view4.findViewById(R.id.full_screen_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.full_screen_image");
                imageView.setVisibility(View.VISIBLE);
                View view5 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                TextView textView = (TextView) view5.findViewById(R.id.image_not_exported_text);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.image_not_exported_text");
                textView.setVisibility(View.GONE);
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view6.findViewById(R.id.add_photo_buttons);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.add_photo_buttons");
                constraintLayout2.setVisibility(View.GONE);
                View view7 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                ProgressBar progressBar = (ProgressBar) view7.findViewById(R.id.img_loading_bar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.img_loading_bar");
                progressBar.setVisibility(View.GONE);
            } else {
                showNotExportedImage();
            }
            // A registry hit always ends here, whichever of the preview or placeholder states was
            // chosen.
            return;
        }
        String value = this.itemValue;
        // Only a non-blank value can refer to a photo; a null or blank value goes straight to the
        // add buttons.
        if (value != null && !StringsKt.isBlank(value)) {
            String pendingValue = this.itemValue;
            // A value not yet known to the registry is requested instead of showing the add buttons
            if (!kotlin.collections.CollectionsKt.contains(PhotoRegistry.names, pendingValue)) {
                LayerItemRow layerItemRow;
                DataItemModel dataItemModel2 = this.model;
                // The row name is read again from the model, not from fieldName. If it is null,
                // the method returns with the views unchanged, leaving whatever state they already
                // had, such as clearItem's loading bar.
                String rowName = (dataItemModel2 == null || (layerItemRow = dataItemModel2.itemRow) == null) ? null : layerItemRow.name;
                if (rowName != null) {
                    boolean hasValue = true;
                    String currentValue = this.itemValue;
                    if (currentValue == null || StringsKt.isBlank(currentValue)) {
                        hasValue = false;
                    }
                    if (hasValue) {
                        Map<String, StoredPhotoRequest> map = PhotoRegistry.storedPhotoRequests;
                        String requestKey = this.itemValue;
                        if (requestKey == null) {
                            Intrinsics.throwNpe();
                        }
                        // The request is keyed by the value, so a second request for the same
                        // value replaces the first rather than adding an entry.
                        map.put(requestKey, new StoredPhotoRequest(rowName, requestKey));
                        // The value is posted wrapped in an Event; the views are left as they are,
                        // so no add buttons appear for this request.
                        ErrorMessageEventLiveData.INSTANCE.postValue(new Event<>(this.itemValue));
                        return;
                    }
                }
                return;
            }
        }
        // Reached for a null or blank value, or for a value already in PhotoRegistry.names when no
        // media was found for the field.
        showAddButtons();
    }
}
