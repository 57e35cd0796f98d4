/*
 * Plain holder pairing a preferences holder with a mutable item list that starts empty.
 */
package app.layers.model;

import java.util.ArrayList;
import java.util.List;

import app.prefs.holder.PreferencesHolder;

public class LayerContainer {
    public PreferencesHolder project;
    public List<Item> items = new ArrayList<>();
}
