package app.map.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the context given at construction. The constructor rejects null.
 */
public final class ContextHolder implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
   public  final Context context ;

    public ContextHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Keeps the map's default info window frame; only the contents are replaced.
     */
    @Override
    public android.view.View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        return null;
    }

    /**
     * Shows the title above the snippet, each in its own text view, so a snippet longer than one
     * line (the label and measurement texts) wraps instead of being cut off. A marker without a
     * title or snippet leaves that line out.
     */
    @Override
    public android.view.View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        String title = marker.getTitle();
        if (title != null && !title.isEmpty()) {
            android.widget.TextView titleView = new android.widget.TextView(context);
            titleView.setText(title);
            titleView.setTextColor(android.graphics.Color.BLACK);
            titleView.setTypeface(null, android.graphics.Typeface.BOLD);
            layout.addView(titleView);
        }
        String snippet = marker.getSnippet();
        if (snippet != null && !snippet.isEmpty()) {
            android.widget.TextView snippetView = new android.widget.TextView(context);
            snippetView.setText(snippet);
            snippetView.setTextColor(android.graphics.Color.DKGRAY);
            layout.addView(snippetView);
        }
        return layout;
    }
}
