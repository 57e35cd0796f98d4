/*
 * Drives the point layer style screen on top of the shared size presenter: it supplies the label,
 * size and symbol category settings and manages the structure symbols switch in the fragment.
 * refreshView shows that switch only when the validation rule service reports rules for the
 * layer's id, checked from the layer's visible flag, and hides it otherwise. bindListeners
 * attaches the switch listener and unbindListeners removes it. Every view access casts the
 * attached view to PointLayerStyleFragment, and useCaseFactory must be set before refreshView
 * runs.
 */
package app.style.point.layer;

import android.view.View;
import android.widget.Switch;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.switch_.SwitchLayout;

import java.util.ArrayList;
import java.util.List;

import app.solver.EnumTables;

import app.map.overlay.BaseLayer;
import app.map.overlay.RenderableLayer;
import app.lorvinia.style.tabs.layerstyle.SizePresenter;
import app.lorvinia.style.tabs.layerstyle.SymbolPickerView;
import app.symbol.category.SymbolCategory;
import app.geopackage.query.ValidationRuleService;
import app.sync.ServiceContainer;
import app.geo.structure.parse.StructureFieldReader;

import unnamed.CheckedChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class PointLayerStylePresenterImpl extends SizePresenter implements PointLayerStylePresenter {



    /**
     * Holds the structure field reader used by refreshView; refreshView throws while this is null.
     */
    public ServiceContainer useCaseFactory;

    @Override
    public int getCategoryNameRes() {
        return R.string.category_label;
    }

    /**
     * Returns a dimension resource id for the point symbol size, not a list position.
     */
    @Override
    public int getSelectedIndex() {
        return R.dimen.symbol_size_point;
    }

    @Override
    public int getSizeStyle() {
        return 1;
    }

    /**
     * Returns the inherited style model cast to RenderableLayer, which fails for any other layer
     * type.
     */
    @Override
    public BaseLayer getStyleModel() {
        return (RenderableLayer) styleModel;
    }

    /**
     * Removes the structure symbols switch listener after the superclass unbinds its own; does
     * nothing when no view is attached.
     */
    @Override
    public void unbindListeners() {
        super.unbindListeners();
        PointLayerStyleView pointLayerStyleView = getView();
        if (pointLayerStyleView != null) {
            PointLayerStyleFragment pointLayerStyleFragment = (PointLayerStyleFragment) pointLayerStyleView;

            SwitchLayout structureSymbolSwitch = (SwitchLayout) pointLayerStyleFragment.findCachedView(R.id.structure_symbols);
            structureSymbolSwitch.setListener(null);
        }
    }

    @Override
    public int getSizeLabel() {
        return R.string.size_label;
    }



    @Override
    public void refreshView() {
        super.refreshView();




        ServiceContainer serviceContainer = this.useCaseFactory;
        // Stays null when the layer or its visible flag is absent, which leaves the switch
        // unchecked.
        Boolean enabled = null;
        if (serviceContainer != null) {
            StructureFieldReader structureFieldReader = serviceContainer.structureFieldReader;
            BaseLayer layer = (RenderableLayer) styleModel;

            // A null style model gives a null layer id for the rule query.
            String layerId = null;
            if (layer != null) {
                layerId = layer.layerId;
            }


            // The structure symbols switch is only shown when the check passes for this layer
            if (((ValidationRuleService) structureFieldReader.fieldQuery).hasValidationRules(layerId, structureFieldReader.picklistProvider.getName(), StructureFieldReader.attributeNames)) {


                PointLayerStyleView view1 = getView();
                if (view1 != null) {

                    SwitchLayout StructureSymbolSwitch = (SwitchLayout) ((PointLayerStyleFragment) view1).findCachedView(R.id.structure_symbols);
                    Intrinsics.checkExpressionValueIsNotNull(StructureSymbolSwitch, "structure_symbols");
                    StructureSymbolSwitch.setVisibility(View.VISIBLE);
                }
                PointLayerStyleView view2 = getView();
                if (view2 != null) {
                    RenderableLayer layerModel = (RenderableLayer) styleModel;
                    if (layerModel != null) {
                        enabled = layerModel.visible;
                    }
                    Switch structureSwitch = (Switch) ((SwitchLayout) ((PointLayerStyleFragment) view2).findCachedView(R.id.structure_symbols)).findViewById(R.id.sw);
                    Intrinsics.checkExpressionValueIsNotNull(structureSwitch, "sw");

                    // Falls back to false, since unboxing a null Boolean would throw.
                    boolean isChecked = enabled != null ? enabled : false;
                    structureSwitch.setChecked(isChecked);
                }
            } else {
                    PointLayerStyleView view1 = getView();

                    if (view1 != null) {
                        SwitchLayout StructureSymbolSwitch = (SwitchLayout) ((PointLayerStyleFragment) view1).findCachedView(R.id.structure_symbols);
                        Intrinsics.checkExpressionValueIsNotNull(StructureSymbolSwitch, "structure_symbols");
                        StructureSymbolSwitch.setVisibility(View.GONE);
                    }
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            throw null;
        }


    }

    /**
     * Filled once in the constructor and returned as it is by getSymbolCategories.
     */
    public List<? extends SymbolCategory> categories;

    public PointLayerStylePresenterImpl() {

        ArrayList list = new ArrayList();
        // The loop reads only the first six entries, so the table must hold at least six ordinals
        // or it throws an index exception.
        int[] nums = EnumTables.pointSymbolCategoryOrdinals();

        for (int index = 0; index < 6; index++) {
            list.add(createSymbolCategory(nums[index]));
        }

        this.categories = list;
    }

    /**
     * Builds a new category for ordinal 1 on each call rather than returning an entry of
     * categories.
     */
    @Override
    public SymbolCategory getSymbolCategory() {
        return createSymbolCategory(1);
    }

    @Override
    public List<SymbolCategory> getSymbolCategories() {
        return (List<SymbolCategory>) categories;
    }

    /**
     * Takes the prefix, index, icon and flag for the ordinal from EnumTables, adding the fixed pin
     * icon name, the value 6 and an empty list.
     */
    public final SymbolCategory createSymbolCategory(int i) {
        return new SymbolCategory(EnumTables.iconPrefix(i), EnumTables.iconCategoryIndex(i), EnumTables.iconResource(i), EnumTables.isFlagEnabled(i), "ic_pin_black", 6, new ArrayList());
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        PointLayerStyleView pointLayerStyleView = getView();
        if (pointLayerStyleView != null) {
            // Passes 1 and this presenter to the listener, which is attached after the superclass
            // listeners and removed again in unbindListeners.
            CheckedChangeListener listener = new CheckedChangeListener(1, this);
            ((SwitchLayout) ((PointLayerStyleFragment) pointLayerStyleView).findCachedView(R.id.structure_symbols)).setListener(listener);
        }
    }

    /**
     * Casts the inherited view, so the result is null when no view is attached; callers check for
     * that.
     */
    @Override
    public PointLayerStyleView getView() {
        return (PointLayerStyleView) ((SymbolPickerView) view);
    }

    @Override
    public int getDropdownNameRes() {
        return R.string.symbols_label;
    }
}
