/*
 * Turns the presenter's theme configurations into lookup maps keyed by display name. Off the main
 * thread, it maps each theme's title to its configuration and to its legend entries; an empty
 * title is replaced by the presenter's default name. On the main thread, it installs both maps on
 * the presenter, fills the theme dropdown with the names in list order and redraws the legend.
 */
package app.ui.themepresenter;

import android.os.AsyncTask;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.simpledropdown.string.StringSimpleDropdownLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import map.layer.thematic.ThematicConfig;
import app.map.util.MapDomainUtils;
import app.ui.spinner.ValueSelectListener;

public class ThemeLoadTask extends AsyncTask<Void, Void, Void> {
    public WeakReference<ThemePresenterBase> presenterRef;
    public List<ThematicConfig> themeGroups;
    /**
     * LinkedHashMap keeps the order of themeGroups, so the dropdown lists the names in that same
     * order.
     */
    private LinkedHashMap<String, ThematicConfig> loadedThemeMap;
    private HashMap<String, List<ThemeValue>> loadedThemeValueMap;

    public ThemeLoadTask(List<ThematicConfig> list, ThemePresenterBase presenter) {
        this.themeGroups = list;
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public Void doInBackground(Void... params) {
        LinkedHashMap<String, ThematicConfig> themesByName = new LinkedHashMap<>();
        HashMap<String, List<ThemeValue>> valuesByName = new HashMap<>();
        for (ThematicConfig group : themeGroups) {
            // If the presenter is collected during the loop, the remaining groups are skipped.
            // onPostExecute then finds no presenter and discards the partial maps.
            if (presenterRef.get() != null) {
                String themeName = group.title;
                // A config with an empty title is stored under the default name. A later config
                // with the same name replaces the earlier one in both maps.
                if (themeName.isEmpty()) {
                    themeName = presenterRef.get().defaultName;
                }
                themesByName.put(themeName, group);
                valuesByName.put(themeName, MapDomainUtils.toThematicEntries(group.values, group.type));
            }
        }
        // The maps are handed to the presenter on the main thread and replace the previous maps
        // as a whole.
        loadedThemeMap = themesByName;
        loadedThemeValueMap = valuesByName;
        return null;
    }

    @Override
    public void onPostExecute(Void v) {
        if (presenterRef.get() != null) {
            ThemePresenterBase presenterBase = presenterRef.get();
            presenterBase.themeMap = loadedThemeMap;
            presenterBase.themeValueMap = loadedThemeValueMap;
            // The maps are installed even with no view attached. The dropdown and the legend are
            // only touched while a view is attached.
            if (presenterBase.view != null) {
                ThemeView themeView = presenterBase.view;
                List<String> themeList = new ArrayList<>(presenterBase.themeMap.keySet());
                ValueSelectListener<Object> themeListener = presenterBase.themeListener;
                ((StringSimpleDropdownLayout) ((ThemeBaseFragment) themeView).findChildView(R.id.theme_dropdown_picker)).setValues(themeList, themeListener);
                presenterBase.refreshLegend();
            }
        }
    }
}
