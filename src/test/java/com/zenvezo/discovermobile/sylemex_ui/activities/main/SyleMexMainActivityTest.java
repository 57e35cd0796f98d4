package com.zenvezo.discovermobile.sylemex_ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.sylemex_ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.field.UiRuleRegistry;
import app.layers.viewmodel.PrepareModelsCoroutine;
import app.layers.viewmodel.PrepareRulesLambda;
import kotlin.Unit;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;

/** Table mode (non-spatial) on the demo project's attribute table sample_register, on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SyleMexMainActivityTest {

    private ActivityController<SyleMexMainActivity> controller;

    /** Opens table mode once the project has the given ValidationRules rows (field, rule, value). */
    private SyleMexMainActivity openTableMode(String... rules) {
        MainScreen.openDemoProject();
        for (int i = 0; i < rules.length; i += 3) {
            addRule(rules[i], rules[i + 1], rules[i + 2]);
        }
        controller = Robolectric.buildActivity(SyleMexMainActivity.class).setup();
        MainScreen.settle();
        return controller.get();
    }

    /** The screen's observers of the app-wide selections end with it, as when the user leaves. */
    @After
    public void closeTableMode() {
        controller.pause().stop().destroy();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The selected table's header shows its columns, and each row its number and values. */
    @Test
    public void browsesTheAttributeTable() {
        SyleMexMainActivity activity = openTableMode();

        assertEquals("sample_register", ((TextView) activity.findViewById(R.id.layer_name)).getText().toString());
        List<String> header = texts(activity.findViewById(R.id.layer_items_row), new ArrayList<>());
        assertTrue(header.toString(), header.contains("sample_id") && header.contains("weight_kg"));
        assertTrue(!header.contains("dm_disc_mobile_id"));
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(3, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-1003"));
        // Every column has its values, the last (weight_kg) too, not only those the screen shows.
        assertTrue(content.toString(), content.contains("Soil") && content.contains("0.9"));
    }

    /** Rules that could not be read for a project are read when they are asked for again. */
    @Test
    public void rulesAreReadAgainAfterAFailedLoad() throws Exception {
        SyleMexMainActivity activity = openTableMode();
        PrepareModelsCoroutine field = new PrepareModelsCoroutine(activity.syleMexMainViewModel, "Field");
        // Not on the device yet, so its package cannot be opened.
        try {
            new PrepareRulesLambda(field, null).invokeSuspend(Unit.INSTANCE);
            fail();
        } catch (Exception expected) {
        }
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        ProjectSteps.importProject(landing, ProjectSteps.projectFile("Field.gpkg"));
        UiRuleRegistry.layerRules.clear();
        new PrepareRulesLambda(field, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(UiRuleRegistry.layerRules.containsKey("sample_register"));
    }

    /** The form's text box whose hint is the given column name. */
    private static TextView field(View view, String column) {
        if (view instanceof TextInputLayout && column.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((ViewGroup) view).getChildAt(i), column);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The toolbar's add, a value typed into the new row's form, and save. */
    private static void addRow(SyleMexMainActivity activity, String sampleId) {
        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();
        field(activity.findViewById(R.id.data_entry_container), "sample_id").setText(sampleId);
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        int rows = rowNumbers.getAdapter().getItemCount();
        activity.findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> rowNumbers.getAdapter().getItemCount() != rows);
        MainScreen.settle();
    }

    /** A row added through the form is stored and listed after the others. */
    @Test
    public void addsARowThroughTheForm() {
        SyleMexMainActivity activity = openTableMode();

        addRow(activity, "S-2001");

        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(4, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-2001"));
    }

    /**
     * With a BOOLEAN column that holds NULL in every row: the table opens with its boxes
     * unchecked, and a row is added.
     */
    @Test
    public void opensATableWithAnEmptyCheckBoxCell() {
        MainScreen.openDemoProject();
        GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getConnection().getDb().execSQL("ALTER TABLE sample_register ADD COLUMN checked BOOLEAN");
        controller = Robolectric.buildActivity(SyleMexMainActivity.class).setup();
        MainScreen.settle();
        SyleMexMainActivity activity = controller.get();

        List<View> boxes = new ArrayList<>();
        collect(activity.findViewById(R.id.content_recycler_view), CheckBox.class, boxes);
        assertEquals(3, boxes.size());
        for (View box : boxes) {
            assertTrue(!((CheckBox) box).isChecked());
        }
        addRow(activity, "S-2003");
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(4, rowNumbers.getAdapter().getItemCount());
    }

    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** A new row's form pre-fills the date field that has the CurrentDate rule with today. */
    @Test
    public void prefillsTheCurrentDate() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        TextView collected = field(activity.findViewById(R.id.data_entry_container), "collected");
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                collected.getText().toString());
        assertEquals("", field(activity.findViewById(R.id.data_entry_container), "site_id").getText().toString());
    }

    /** The pick-list field offers the project's SampleType entries. */
    @Test
    public void offersThePickList() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        AutoCompleteTextView sampleType = (AutoCompleteTextView) field(activity.findViewById(R.id.data_entry_container), "sample_type");
        ListAdapter choices = sampleType.getAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) {
            entries.add(String.valueOf(choices.getItem(i)));
        }
        assertEquals(entries.toString(), 3, entries.size());
        assertTrue(entries.toString(), entries.get(0).contains("Rock chip") && entries.get(2).contains("Stream sediment"));
    }

    /**
     * The integer field refuses a number past the integer range, or past a long's, and keeps
     * the last one.
     */
    @Test
    public void integerFieldRefusesOutOfRange() {
        SyleMexMainActivity activity = openTableMode();

        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        TextView id = field(activity.findViewById(R.id.data_entry_container), "id");
        id.setText("12");
        id.setText("2147483648");
        assertEquals("12", id.getText().toString());
        id.setText("99999999999999999999");
        assertEquals("12", id.getText().toString());
    }

    /** A row added here, selected, then the toolbar's delete and the dialog's yes remove it. */
    @Test
    public void deletesTheSelectedRow() {
        SyleMexMainActivity activity = openTableMode();
        addRow(activity, "S-2002");
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);

        rowNumbers.getChildAt(3).performClick();
        MainScreen.answerDialog(() -> activity.findViewById(R.id.delete_item).performClick());

        assertEquals(3, rowNumbers.getAdapter().getItemCount());
        List<String> content = texts(activity.findViewById(R.id.content_recycler_view), new ArrayList<>());
        assertTrue(content.toString(), content.contains("S-1003") && !content.contains("S-2002"));
    }

    /** A date-time field's limits bound its date picker too: the earliest and the latest date allowed. */
    @Test
    public void dateTimePickerKeepsToTheDateTimeRules() throws Exception {
        MainScreen.openDemoProject();
        GeoPackage project = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        project.getConnection().execSQL("ALTER TABLE sample_register ADD COLUMN logged DATETIME");
        project.close();
        addRule("logged", "MinDateTimeValue", "2020-01-01 08:00:00");
        addRule("logged", "MaxDateTimeValue", "2024-12-31 17:30:00");
        controller = Robolectric.buildActivity(SyleMexMainActivity.class).setup();
        MainScreen.settle();
        controller.get().findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        // The new column's field is the form's last row: scrolled into view, as the user does.
        RecyclerView form = controller.get().findViewById(R.id.item_data_entry_recycler_view);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        form.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 480, 800);
        field(form, "logged").performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        SimpleDateFormat rule = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(rule.parse("2020-01-01 08:00:00").getTime(), picker.getMinDate());
        assertEquals(rule.parse("2024-12-31 17:30:00").getTime(), picker.getMaxDate());
    }

    /** A row of the project's ValidationRules for a field of sample_register, as its designer writes it. */
    private static void addRule(String field, String rule, String value) {
        GeoPackage project = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        ContentValues row = new ContentValues();
        row.put("TableName", "sample_register");
        row.put("FieldName", field);
        row.put("RuleName", rule);
        row.put("RuleValue", value);
        project.getConnection().getDb().insert("ValidationRules", null, row);
        project.close();
    }

    /** A tap on a row of the field's dropdown, as the user picks an entry. */
    private static void pick(AutoCompleteTextView field, int position) {
        View row = field.getAdapter().getView(position, null, (ViewGroup) field.getParent());
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A mandatory pick list left without a choice keeps the row from being saved; a listed choice saves it. */
    @Test
    public void mandatoryPickListRefusesNoChoice() {
        SyleMexMainActivity activity = openTableMode("sample_type", "Nullable", "false");
        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();
        View form = activity.findViewById(R.id.data_entry_container);
        field(form, "sample_id").setText("S-2003");

        activity.findViewById(R.id.right_button).performClick();
        MainScreen.settle();
        RecyclerView rowNumbers = activity.findViewById(R.id.row_id_recycler_view);
        assertEquals(3, rowNumbers.getAdapter().getItemCount());
        TextView sampleType = field(form, "sample_type");
        assertNotNull(((TextInputLayout) sampleType.getParent().getParent()).getError());

        pick((AutoCompleteTextView) sampleType, 1);
        assertEquals("Soil", sampleType.getText().toString());
        activity.findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> rowNumbers.getAdapter().getItemCount() != 3);
        MainScreen.settle();
        assertEquals(4, rowNumbers.getAdapter().getItemCount());
    }

    /** The date picker keeps to the field's date rules: today, past the latest date allowed, becomes that date. */
    @Test
    public void datePickerKeepsToTheDateRules() throws Exception {
        SyleMexMainActivity activity = openTableMode("collected", "MinDateValue", "2020-01-01",
                "collected", "MaxDateValue", "2024-12-31");
        activity.findViewById(R.id.add_layer_item).performClick();
        MainScreen.settle();

        field(activity.findViewById(R.id.data_entry_container), "collected").performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        SimpleDateFormat rule = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(rule.parse("2020-01-01").getTime(), picker.getMinDate());
        assertEquals(rule.parse("2024-12-31").getTime(), picker.getMaxDate());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.settle();

        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(rule.parse("2024-12-31")),
                field(activity.findViewById(R.id.data_entry_container), "collected").getText().toString());
    }
}
