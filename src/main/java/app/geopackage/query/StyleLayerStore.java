/*
 * Stores lists of LayerStyle as JSON in SharedPreferences, with one key per Style value taken from
 * style.getStyle(). getLayers reads a list back using the style's domain class type. upsertLayer
 * replaces or appends a layer by name. getAllLayers joins the lists of every Style value in enum
 * order.
 */
package app.geopackage.query;

import android.content.SharedPreferences;

import com.zenvezo.discovermobile.dal.models.style.Style;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.style.parse.StyleHolder;
import app.util.text.TextUtils2;
import map.layer.style.LayerStyle;

public class StyleLayerStore {
    public SharedPreferences prefs;
    public StyleHolder gson;

    public StyleLayerStore(SharedPreferences prefs, StyleHolder gson) {
        this.prefs = prefs;
        this.gson = gson;
    }

    public List<LayerStyle> getAllLayers(){
        ArrayList<LayerStyle> layers = new ArrayList<>();
        Style[] styles = Style.values();
        for (int i = 0; i < styles.length; i++){
            List<LayerStyle> subLayers = getLayers(styles[i]);
            layers.addAll(subLayers);
        }
        return layers;
    }
    
    public final List<LayerStyle> getLayers(Style style){
        // The default is the JSON of an empty list, so a missing key reads back as an empty list.
        String json = prefs.getString(style.getStyle(), gson.model.toJson(new ArrayList<LayerStyle>()));
        Type type = style.getDomainClassType();
        return (List<LayerStyle>) gson.model.fromJson(json, type);
    }

    public final void putString(String key, String json) {
        TextUtils2.putStringPref(prefs, key, json);
    }

    public final void putLayers(Style style, List layers){
        putString(style.getStyle(), gson.model.toJson(layers));
    }

    public final void upsertLayer(Style style,  LayerStyle newLayer){
        String title = newLayer.getLayerName();
        List<LayerStyle> oldLayers = getLayers(style);
        for (int i = 0; i < oldLayers.size(); i++) {
            LayerStyle listEntry = oldLayers.get(i);
            // Layers match by name, and only the first match is replaced. The replacement moves to
            // the end, so upserting B into [A, B, C] gives [A, C, B].
            if (title.equals(listEntry.getLayerName())) {
                List<LayerStyle> ungroupedListCopy = new ArrayList();
                ungroupedListCopy.addAll(oldLayers);
                // List.remove by object drops the first element equal to the matched entry.
                ungroupedListCopy.remove(listEntry);
                ungroupedListCopy.add(newLayer);
                SharedPreferences.Editor editor = prefs.edit();
                // The old key is removed with an asynchronous apply before the new list is
                // written.
                editor.remove(style.getStyle()).apply();
                putLayers(style,ungroupedListCopy);
                return;
            }
        }
        // This is reached only when no stored layer has the same name. The list is read again and
        // the new layer is appended to it.
        List<LayerStyle> ungroupedList = getLayers(style);
        ArrayList<LayerStyle> layers = new ArrayList<>();
        layers.addAll(ungroupedList);
        layers.add(newLayer);
        putString(style.getStyle(), gson.model.toJson(layers));
    }
}
