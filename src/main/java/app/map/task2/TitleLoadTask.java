/*
 * Finds the label text for a selected map item and shows it as the title of that item's marker.
 * doInBackground returns the action's note when it has one. Otherwise it takes the project name
 * from the backup settings and the label column for that project and layer from the text-mode
 * provider. It then looks up that column's type in the geopackage and reads the column for the
 * item's row. onPostExecute either shows a short no-value toast or makes this action the active
 * one, setting the marker title and opening its info window.
 */
package app.map.task2;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.zenvezo.discovermobile.map.MapFragment;

import java.lang.ref.WeakReference;

import app.sync.ServiceContainer;
import app.settings.backup.BackupSettings;
import app.data.query.ParameterQuery;
import app.textmode.TextModeProvider;
import app.geopackage.query.ColumnTypeLookup;
import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.RawQueryValueReader;
import app.map.GeofenceListener;
import app.map.MapDrawController;
import app.map.MarkerAnimationState;
import app.map.drawn.MarkerAction;

import kotlin.jvm.internal.Intrinsics;

import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.db.GeoPackageDataType;
import com.zenvezo.discovermobile.R;

public final class TitleLoadTask extends AsyncTask<Void, Void, String> {

   public  final GeofenceListener noValueListener ;
    public  final MarkerAction textModeItem ;
    /**
     * The service container is held weakly. If it has been collected, or any service along the way
     * is missing, the background step returns null, which leads to the no-value toast.
     */
    public final WeakReference<ServiceContainer> useCaseFactoryRef;


    @Override
    public String doInBackground(Void... params)
    {
        Intrinsics.checkParameterIsNotNull(params, "params");
        MarkerAction item = this.textModeItem;
        String note = item.note;
        if (note != null) {
            return note;
        }
        String layerName = item.layerName;
        // The action's timestamp field serves as the row id in the query.
        long rowId = item.timestamp;
        ServiceContainer app = this.useCaseFactoryRef.get();
        if (app != null) {
            BackupSettings backupSettings = app.backupSettings;
            if (backupSettings != null) {
                String s = backupSettings.getBackupProjectName();
                if (s != null) {
                    ServiceContainer app2 = this.useCaseFactoryRef.get();
                    if (app2 != null) {
                        TextModeProvider textModeProvider = app2.textModeProvider;
                        if (textModeProvider != null) {
                            String textMode = textModeProvider.getTextMode(s, layerName);
                            ServiceContainer app3 = this.useCaseFactoryRef.get();
                            if (app3 != null) {
                                ParameterQuery parameterQuery = app3.parameterQuery;
                                if (parameterQuery != null) {
                                    GeoPackageValueFormatter formatter = (GeoPackageValueFormatter) parameterQuery.source;
                                    String geoPackageName = parameterQuery.repo.getName();
                                    // A first pass over the geopackage finds the label column's
                                    // data type, which is then handed to the value read below.
                                    GeoPackageDataType type = (GeoPackageDataType) formatter.opener.openAndApply(geoPackageName,
                                            new ColumnTypeLookup(formatter, layerName, textMode));
                                    Long id = rowId;
                                    // Column, table and row id are each passed through quoteWrap
                                    // before being placed into the query text.
                                    String sql = String.format("SELECT %s FROM %s WHERE ROWID = %s",
                                            CoreSQLUtils.quoteWrap(textMode), CoreSQLUtils.quoteWrap(layerName),
                                            CoreSQLUtils.quoteWrap(id.toString()));
                                    return (String) formatter.opener.openAndApply(geoPackageName,
                                            new RawQueryValueReader(formatter, sql, type, null));
                                }
                            }
                            return null;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String str)
    {
        // Null, an empty string and the literal text "null" all count as no value.
        if (str == null || str.length() == 0 || Intrinsics.areEqual(str, "null")) {

                // The listener is cast to MapDrawController and its view to MapFragment to get a
                // Context for the toast.
                MapFragment mapFragment = (MapFragment) ((MapDrawController)this.noValueListener).view;
                 Toast toast = Toast.makeText(mapFragment.getContext(), R.string.no_label_value, Toast.LENGTH_SHORT);
                 toast.show();
                // The short toast is cancelled after one second anyway.
                new Handler().postDelayed(() -> {
                    toast.cancel();
                },1000L);

            return;
        }
        MarkerAction textModeItem = this.textModeItem;
        if (str == null) {
            Intrinsics.throwNpe();
        }

            Intrinsics.checkParameterIsNotNull(textModeItem, "textModeItem");
            Intrinsics.checkParameterIsNotNull(str, "title");
            // The previously active action is deactivated and re-applied before this one replaces
            // it in the shared MarkerAnimationState slot.
            MarkerAction previousItem = MarkerAnimationState.polylineSetter;
            if (previousItem != null) {
                previousItem.active = false;
                previousItem.apply();
            }
            MarkerAnimationState.polylineSetter = textModeItem;
            Intrinsics.checkParameterIsNotNull(str, "text");
            // The title must be set before showInfoWindow so that the opened window reads the new
            // text.
            textModeItem.marker.setTitle(str);
            textModeItem.marker.showInfoWindow();
            textModeItem.active = true;

    }

    /**
     * All three arguments are null-checked; only the service container is wrapped weakly, while
     * the listener and the action are held strongly.
     */
    public TitleLoadTask(ServiceContainer serviceContainer, GeofenceListener geofenceListener, MarkerAction markerAction) {
        Intrinsics.checkParameterIsNotNull(serviceContainer, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(geofenceListener, "noValueListener");
        Intrinsics.checkParameterIsNotNull(markerAction, "textModeItem");
        this.noValueListener = geofenceListener;
        this.textModeItem = markerAction;
        this.useCaseFactoryRef = new WeakReference<>(serviceContainer);
    }
}
