/*
 * Renders the symbol picker grid. Each row holds columnCount image cells, each followed by a thin
 * divider. getView reuses rows through a ViewHolder stored in the view tag, resolves each symbol
 * by resource name, and scales its bitmap to the symbolSize dimension. It attaches a
 * SymbolClickListener that reports the name to selectListener, and rows shorter than columnCount
 * leave their trailing cells blank.
 */
package app.symbol.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvezo.discovermobile.R;

import java.util.ArrayList;
import java.util.List;

import app.location.format.BitmapUtils;
import app.map.util.MapDomainUtils;

// each item of this adapter is shown as one row of symbols
public class SymbolGridAdapter extends ArrayAdapter<List<String>> {
    /**
     * ViewHolder builds exactly this many cells, so the value must not grow after rows exist, or
     * getView would index past symbolViews.
     */
    public int columnCount;
    /**
     * A dimension resource id, not pixels; createSymbolDrawable resolves it to a pixel size.
     */
    public int symbolSize;
    public SymbolSelectListener selectListener;
    public SymbolGridAdapter(Context context, List<List<String>> symbols, int columnCount, int symbolSize, SymbolSelectListener selectListener) {
        super(context, R.layout.symbol_dropdown_row, symbols);
        this.columnCount = columnCount;
        this.selectListener = selectListener;
        this.symbolSize = symbolSize;
    }

    /**
     * A null id yields a null drawable, which leaves the cell's ImageView empty in getView.
     */
    public BitmapDrawable createSymbolDrawable(Integer drawableId) {
        if (drawableId == null) {
            return null;
        }

        // The icon's side length in pixels, passed to loadScaledBitmap.
        int iconSize = getContext().getResources().getDimensionPixelSize(this.symbolSize);
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(getContext(), drawableId, iconSize);
        return new BitmapDrawable(getContext().getResources(), bitmap);
    }

    public class ViewHolder {
        public LinearLayout rowLayout;
        public List<ImageView> symbolViews = new ArrayList<>();
        public int symbolPadding;
        public int dividerPadding;
        public int dividerWidth;
        public final SymbolGridAdapter adapter;

        public ViewHolder(View view) {
            adapter = SymbolGridAdapter.this;
            this.rowLayout = view.findViewById(R.id.row_layout);
            // symbolPadding is used as the cell height and dividerPadding as each cell's inner
            // padding.
            symbolPadding = getContext().getResources().getDimensionPixelSize(R.dimen.symbolWidthWide);
            dividerPadding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_small);
            dividerWidth = getContext().getResources().getDimensionPixelSize(R.dimen.strokeSmall);

            // create symbol views
            for (int columnIndex = 0; columnIndex < adapter.columnCount; columnIndex++) {
                // create ImageView
                ImageView symbolView = new ImageView(getContext());
                // Width 0 with weight 1 splits the space left after the dividers equally among the
                // cells.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, symbolPadding, 1);
                params.gravity = Gravity.CENTER;
                symbolView.setLayoutParams(params);
                symbolView.setPadding(dividerPadding, dividerPadding, dividerPadding, dividerPadding);
                rowLayout.addView(symbolView);

                // add vertical divider line
                View dividerView = new View(getContext());
                // A divider follows every cell, including the last one.
                dividerView.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                dividerView.setBackgroundColor(getContext().getColor(R.color.symbol_divider));
                rowLayout.addView(dividerView);

                // keep the symbol view
                symbolViews.add(symbolView);
            }
        }
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView  = LayoutInflater.from(getContext()).inflate(R.layout.symbol_dropdown_row, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips rebuilding its cells.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        List<String> symbolNames = getItem(position);
        for (int columnIndex = 0; columnIndex < holder.adapter.columnCount; columnIndex++) {
            ImageView symbolView = holder.symbolViews.get(columnIndex);

            // if there are fewer columns in this row than other rows
            if (symbolNames.size() <= columnIndex) {
                // remove old symbol
                symbolView.setImageResource(0);
                // Dropping the listener keeps a recycled cell from reporting the symbol it showed
                // in an earlier row.
                symbolView.setOnClickListener(null);
                continue;
            }

            // create, set symbol image
            String symbolDrawableResourceName = symbolNames.get(columnIndex);
            // The bitmap is loaded and scaled again on every bind of the row.
            BitmapDrawable drawable = holder.adapter.createSymbolDrawable(MapDomainUtils.getDrawableResourceId(holder.adapter.getContext(), symbolDrawableResourceName));
            symbolView.setImageDrawable(drawable);
            symbolView.setOnClickListener(new SymbolClickListener(holder, symbolDrawableResourceName));
        }
        return convertView;
    }
}
