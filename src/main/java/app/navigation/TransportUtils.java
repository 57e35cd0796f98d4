/*
 * Static helpers for several unrelated jobs. The largest group reads and writes a field-tagged
 * Parcel format: each field starts with a header int that holds a field id in the low 16 bits and
 * a byte size. Writers either write that size directly or reserve a slot and fill it in after the
 * payload. Readers use the size to return null, to check a fixed width, or to move the position to
 * the field's end. Other helpers check preconditions, derive Jackson property names and empty
 * values, compute map bounds, spans, grid sizes and line patterns, show dialogs, and launch
 * coroutines. The only state is the static Boolean caches of device features, filled on first use.
 */
package app.navigation;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import app.constraints.ValueBinding;
import app.constraints.binding.CountBinding;
import app.constraints.binding.HourBinding;
import app.constraints.binding.HourValueBinding;
import app.constraints.binding.IntBinding;
import app.constraints.binding.LabelBinding;
import app.constraints.binding.LatitudeBinding;
import app.constraints.binding.LongitudeBinding;
import app.constraints.binding.MinuteBinding;
import app.constraints.binding.PrimaryBinding;
import app.constraints.binding.SecondaryBinding;
import app.constraints.binding.StringBinding;
import app.constraints.binding.SuffixBinding;
import app.constraints.binding.TagBinding;
import app.constraints.binding.TitleBinding;
import app.async.ExecuteAsyncTaskCoroutine;
import app.async.ExecuteAsyncTaskSecondCoroutine;
import map.form.field.FieldType2;
import app.location.format.CancelOnClickListener;
import app.location.format.DelegatingCancelListener;
import app.location.format.DismissOnClickListener;
import app.location.format.LayerConfig;
import app.location.model.FixType;
import app.util.text.TextUtils2;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.util.ClassUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import com.zenvezo.discovermobile.R;

public abstract class TransportUtils implements javax.inject.Provider {
    public static com.google.android.gms.common.logging.Logger sdkMapsApi;
    /**
     * Caches the "cn.google" system-feature lookup made by isWatchSupported; null means it has not
     * been queried yet.
     */
    public static Boolean hasCnFeature;
    public static Boolean isSupported;
    /**
     * Caches the watch-feature lookup made by isWatchDevice; null means it has not been queried
     * yet, and afterwards the stored value is reused for the life of the process.
     */
    public static Boolean isWatch;

    /**
     * Writes the long-form header (all upper bits set) with a zero size placeholder and returns
     * the position just after it. endHeader needs that position to patch the real size in once the
     * payload is written, so every call must be paired with endHeader.
     */
    public static int beginWriteHeader(Parcel parcel, int i) {
        parcel.writeInt(i | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * A non-null status.getResolution() yields the resolvable subclass; otherwise a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        return status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
    }

    @TargetApi(20)
    public static boolean isWatchDevice(Context context) {
        // Only the first call reaches the package manager; later calls ignore their context and
        // return the cached answer.
        if (isWatch == null) {
            isWatch = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        }
        return isWatch;
    }

    /**
     * Every log call in this class prefixes its tag this way, so the logInfo and logDebug helpers
     * all share the same tag scheme.
     */
    public static String tagFor(String str) {
        return TextUtils2.concat2("TransportRuntime.", str);
    }

    /**
     * The work is launched in the given scope with an empty extra context and default start. The
     * returned Job can be cancelled or joined; what runs on which thread is decided by
     * ExecuteAsyncTaskSecondCoroutine.
     */
    public static final <R> Job runInBackground(CoroutineScope scope, Function0<? extends R> doInBackground) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteAsyncTaskSecondCoroutine(doInBackground, null));
    }

    /**
     * A boolean is stored as a full 4-byte int, and any nonzero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A byte is also stored as a 4-byte int; the cast keeps only its low 8 bits, so 0x1FF reads as
     * -1.
     */
    public static byte readByte(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return (byte) parcel.readInt();
    }

    public static double readDouble(Parcel parcel, int i) {
        enforceSize(parcel, i, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readFloat();
    }

    /**
     * All four int arguments are string resource ids: title, message, positive label and negative
     * label. The dialog is shown before it is returned.
     */
    public static AlertDialog showTwoButtonDialog(Context context, int i, int i2, int i3, int i4, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        return new AlertDialog.Builder(context).setTitle(i).setMessage(i2).setPositiveButton(context.getString(i3), onClickListener).setNegativeButton(context.getString(i4), onClickListener2).show();
    }

    /**
     * Bundles the three stages into one ExecuteAsyncTaskCoroutine launched in the scope; the
     * result of doInBackground is typed to match what onPostExecute accepts.
     */
    public static final <R> Job executeAsyncTask(CoroutineScope scope, Function0<Unit> onPreExecute, Function0<? extends R> doInBackground, Function1<? super R, Unit> onPostExecute) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteAsyncTaskCoroutine(onPreExecute, doInBackground, onPostExecute, null));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Rejects both null and "", since TextUtils.isEmpty treats them alike.
     */
    public static String checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return str;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Identity is tested first, so two nulls compare equal, and a null first argument paired with
     * a non-null second is unequal without calling equals.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void logInfo(String str, String str2) {
        Log.i(tagFor(str), str2);
    }

    // The size sits in the upper 16 bits of the header unless they are all set; then it follows as its own int.
    public static int readHeaderSize(Parcel parcel, int i) {
        // Example: header 0x00040002 has upper bits 0x0004, so the size is 4 and nothing more is
        // read. Header 0xFFFF0002 has its upper bits all set, so the size is the next int in the
        // parcel. Because of this case, callers must record dataPosition only after this call.
        return (i & 0xFFFF0000) != 0xFFFF0000 ? (i >> 16) & 0xFFFF : parcel.readInt();
    }

    /**
     * Moves past the payload without decoding it, which lets a reader ignore fields it does not
     * know.
     */
    public static void skipField(Parcel parcel, int i) {
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize(parcel, i));
    }

    /**
     * Sizes of 0xFFFF and above cannot fit in 16 bits, and 0xFFFF itself is the long-form marker,
     * so they use the two-int form. Example: id 2 with size 4 becomes the single int 0x00040002.
     */
    public static void writeHeader(Parcel parcel, int i, int i2) {
        if (i2 >= 0xFFFF) {
            parcel.writeInt(i | 0xFFFF0000);
            parcel.writeInt(i2);
            return;
        }
        parcel.writeInt(i | (i2 << 16));
    }

    /**
     * Chooses a binding by the enum constant's ordinal position, so reordering FieldType2 changes
     * the mapping. Ordinals 0, 2 to 7, 18 and anything above 21 return null, which callers must
     * handle.
     */
    public static ValueBinding applyStyles(FieldType2 fieldType) {
        switch (fieldType.ordinal()) {
            case 1:
                return new LabelBinding();
            case 8:
                return new IntBinding();
            case 9:
                return new CountBinding();
            case 10:
                return new SuffixBinding();
            case 11:
                return new TagBinding();
            case 12:
                return new TitleBinding();
            case 13:
                return new SecondaryBinding();
            case 14:
                return new PrimaryBinding();
            case 15:
                return new StringBinding();
            case 16:
                return new LongitudeBinding();
            case 17:
                return new LatitudeBinding();
            case 19:
                return new HourBinding();
            case 20:
                return new HourValueBinding();
            case 21:
                return new MinuteBinding();
            default:
                return null;
        }
    }

    /**
     * Reads each entry of a typed-array resource as a color in order. Entries that are not colors
     * become 0.
     */
    public static List<Integer> loadColorList(Context context, int i) {
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(i);
        List<Integer> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
            arrayList.add(Integer.valueOf(obtainTypedArray.getColor(i2, 0)));
        }
        // The TypedArray must be recycled once all entries are read, and it is not touched
        // afterwards.
        obtainTypedArray.recycle();
        return arrayList;
    }

    /**
     * Produces the value that counts as "empty" for a type. Each primitive gets its boxed zero or
     * false. A String gets an empty string, and Date and Calendar get the epoch instant. Container
     * and reference types get the NON_EMPTY marker instead of a value, and any other type gets
     * null.
     */
    public static Object emptyValueFor(JavaType type) {
        Object obj;
        Class cls = type.getRawClass();
        Class primitiveType = ClassUtil.primitiveType(cls);
        if (primitiveType == null) {
            // These types return the inclusion marker rather than an instance, so callers must
            // check for it before using the result as a value.
            if (type.isContainerType() || type.isReferenceType()) {
                return JsonInclude.Include.NON_EMPTY;
            }
            if (cls == String.class) {
                return "";
            }
            if (type.isTypeOrSubTypeOf(Date.class)) {
                return new Date(0L);
            }
            if (type.isTypeOrSubTypeOf(Calendar.class)) {
                // A fresh calendar is built on each call and set to time zero, so callers may
                // change it freely.
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(0L);
                return calendar;
            }
            return null;
        } else {
            if (primitiveType == Integer.TYPE) {
                obj = Integer.valueOf(0);
            } else if (primitiveType == Long.TYPE) {
                obj = Long.valueOf(0L);
            } else if (primitiveType == Boolean.TYPE) {
                obj = Boolean.FALSE;
            } else if (primitiveType == Double.TYPE) {
                obj = Double.valueOf(0.0d);
            } else if (primitiveType == Float.TYPE) {
                obj = Float.valueOf(0.0f);
            } else if (primitiveType == Byte.TYPE) {
                obj = Byte.valueOf((byte) 0);
            } else if (primitiveType == Short.TYPE) {
                obj = Short.valueOf((short) 0);
            } else if (primitiveType == Character.TYPE) {
                obj = Character.valueOf('\0');
            } else {
                // Only reachable if ClassUtil reports a primitive not listed above, for example
                // void.
                throw new IllegalArgumentException(TextUtils2.appendClassName(primitiveType, TextUtils2.newBuilderFrom("Class "), " is not a primitive type"));
            }
            return obj;
        }
    }

    /**
     * i is the position returned by beginWriteHeader, so i - 4 is the placeholder. Example: header
     * at 100, placeholder at 104, i = 108, payload ends at 120: the value 12 is written at 104 and
     * the position goes back to 120, where writing continues.
     */
    public static void endHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Treats the int as an RGB value written in hex. Example: 0xFF gives "ff", which is padded to
     * "0000ff" and parsed as "#0000ff". Hex strings of seven characters or more are not padded and
     * go to parseColor as they are.
     */
    public static int hexToColor(int i) {
        String toHexString = Integer.toHexString(i);
        if (toHexString.length() < 6) {
            int length = 6 - toHexString.length();
            // Left-pads the hex digits with zeros up to six characters.
            toHexString = String.format("%0xd%s".replace("x", String.valueOf(length)), new Object[]{Integer.valueOf(0), toHexString});
        }
        toHexString = "#".concat(toHexString);
        return Color.parseColor(toHexString);
    }

    /**
     * A size of 0 means the field was written as an explicit null. Otherwise the position is set
     * to start plus size after reading, so later fields stay aligned even if readBundle consumed
     * fewer bytes than the header declared.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readBundle;
    }

    /**
     * Same null and realignment rules as readBundle, applied to a strong binder.
     */
    public static IBinder readBinder(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readStrongBinder;
    }

    public static int readInt(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int i) {
        enforceSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * end is the value returned by readObjectHeader. Any difference fails, whether the fields
     * stopped short of the end or ran past it.
     */
    public static void ensureFullyRead(Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(i);
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    /**
     * Used for fixed-width primitives: the header's size must equal the expected width (4 or 8).
     * For example, a long read from a 4-byte field fails here before any bytes are consumed.
     */
    public static void enforceSize(Parcel parcel, int i, int i2) {
        int readHeaderSize = readHeaderSize(parcel, i);
        if (readHeaderSize != i2) {
            String toHexString = Integer.toHexString(readHeaderSize);
            StringBuilder stringBuilder = new StringBuilder((46 + String.valueOf(toHexString).length()));
            stringBuilder.append("Expected size ");
            stringBuilder.append(i2);
            stringBuilder.append(" got ");
            stringBuilder.append(readHeaderSize);
            stringBuilder.append(" (0x");
            stringBuilder.append(toHexString);
            stringBuilder.append(")");
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    /**
     * Reads the object's own header and returns the absolute position where its fields end. The
     * low 16 bits must match a fixed marker before the size is trusted.
     */
    public static int readObjectHeader(Parcel parcel) {
        String valueOf;
        int readInt = parcel.readInt();
        int readHeaderSize = readHeaderSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        if ((65535 & readInt) != 20293) {
            valueOf = String.valueOf(Integer.toHexString(readInt));
            throw new ParseException(valueOf.length() != 0 ? "Expected object header. Got 0x".concat(valueOf) : new String("Expected object header. Got 0x"), parcel);
        }
        readInt = readHeaderSize + dataPosition;
        // The size can come from a raw readInt and may be negative, which pushes the end below the
        // start. The upper bound keeps the end inside the parcel's data.
        if (readInt >= dataPosition && readInt <= parcel.dataSize()) {
            return readInt;
        }
        StringBuilder stringBuilder = new StringBuilder(54);
        stringBuilder.append("Size read is invalid start=");
        stringBuilder.append(dataPosition);
        stringBuilder.append(" end=");
        stringBuilder.append(readInt);
        throw new ParseException(stringBuilder.toString(), parcel);
    }

    /**
     * With writeNull false a null bundle writes nothing at all. With it true, a zero-size header
     * is written, which the read helpers turn back into null.
     */
    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        parcel.writeBundle(bundle);
        endHeader(parcel, i);
    }

    /**
     * The creator reads the payload, then the position jumps to the header's end, so extra bytes
     * the creator ignored are skipped.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        i = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (i == 0) {
            return null;
        }
        Parcelable parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + i);
        return (T) parcelable;
    }

    /**
     * A non-null float always has size 4, so the short header form is written directly without
     * reserving a slot.
     */
    public static void writeNullableFloat(Parcel parcel, int i, Float f, boolean writeNull) {
        if (f == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeFloat(f.floatValue());
    }

    /**
     * Maps longitudes in -180..180 onto 0..360, so -170 becomes 190 and positive values are
     * unchanged.
     */
    public static double normalizeLongitude(double d) {
        return d < 0.0d ? d + 360.0d : d;
    }

    /**
     * Strips a prefix of length i and lowercases the first remaining letter. Examples with i = 3:
     * "getName" gives "name", "getURL" keeps "URL", "getx" gives "x". A name that is only the
     * prefix gives null.
     */
    public static String lowercaseLeadingChars(String str, int i) {
        int length = str.length();
        if (length == i) {
            return null;
        }
        char charAt = str.charAt(i);
        char toLowerCase = Character.toLowerCase(charAt);
        if (charAt == toLowerCase) {
            return str.substring(i);
        }
        int i2 = i + 1;
        // The first letter is lowercased only when the next character is not also uppercase; a run
        // of capitals is kept whole.
        if (i2 >= length || !Character.isUpperCase(str.charAt(i2))) {
            StringBuilder stringBuilder = new StringBuilder((length - i));
            stringBuilder.append(toLowerCase);
            stringBuilder.append(str, i2, length);
            return stringBuilder.toString();
        }
        return str.substring(i);
    }

    /**
     * Accepts an "is" name only when the method returns boolean or Boolean. The flag chooses
     * between lowercasing just the first letter and lowercasing the whole leading run of capitals.
     */
    public static String getIsPropertyName(com.fasterxml.jackson.databind.introspect.AnnotatedMethod method, String str, boolean stdBeanNaming) {
        if (str.startsWith("is")) {
            Class returnType = method.getRawType();
            if (returnType == Boolean.class || returnType == Boolean.TYPE) {
                return stdBeanNaming ? lowercaseLeadingChars(str, 2) : lowercaseFrom(str, 2);
            }
        }
        return null;
    }

    /**
     * The name is taken from str, not from the method, so the caller decides which name is tested.
     */
    public static String getterPropertyName(com.fasterxml.jackson.databind.introspect.AnnotatedMethod method, String str, boolean stdBeanNaming) {
        if (str.startsWith("get")) {
            if ("getCallbacks".equals(str)) {
                Class<?> returnType = method.getRawType();
                String className;
                // Skips the callbacks getter of cglib proxies.
                boolean isCglibCallbacks = returnType.isArray()
                        && (className = ClassUtil.getPackageName(returnType.getComponentType())) != null
                        && className.contains(".cglib")
                        && (className.startsWith("net.sf.cglib")
                                || className.startsWith("org.hibernate.repackage.cglib")
                                || className.startsWith("org.springframework.cglib"));
                // Returning null here means the cglib callbacks getter never becomes a property.
                if (isCglibCallbacks) {
                    return null;
                }
            } else if ("getMetaClass".equals(str)) {
                // The getMetaClass check looks at the return type's package, so a getMetaClass
                // returning a non-Groovy type is still treated as a property.
                String className = ClassUtil.getPackageName(method.getRawType());
                if (className != null && className.startsWith("groovy.lang")) {
                    return null;
                }
            }
            return stdBeanNaming ? lowercaseLeadingChars(str, 3) : lowercaseFrom(str, 3);
        }
        return null;
    }

    /**
     * The size is decoded once here, and the check below uses that decoded value, because calling
     * readHeaderSize again could consume another int in the long form.
     */
    public static Float readNullableFloat(Parcel parcel, int i) {
        i = readHeaderSize(parcel, i);
        if (i == 0) {
            return null;
        }
        enforceExactSize(parcel, i, 4);
        return Float.valueOf(parcel.readFloat());
    }

    public static void checkArgumentFormat(boolean expression, String str, Object... objArr) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object obj) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Compares loopers, so the call must run on the thread that owns the handler's looper.
     */
    public static void checkHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    /**
     * Passes only when the current thread's looper is the main looper; a thread without a looper
     * fails.
     */
    public static void checkMainThread(String str) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Fails only on the main thread; background threads with or without a looper pass.
     */
    public static void checkNotMainThread(String str) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static String checkNotEmptyWithMessage(String str, Object obj) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    public static <T> T checkNotNull(T t) {
        Objects.requireNonNull(t, "null reference");
        return t;
    }

    public static <T> T checkNotNullWithMessage(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    /**
     * A single OK button whose press goes through DelegatingCancelListener, which holds the
     * caller's listener.
     */
    public static void showDialogWithListener(Context context, int i, int i2, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context).setTitle(i).setMessage(i2).setPositiveButton(context.getString(R.string.dialog_button_ok), new DelegatingCancelListener(onClickListener)).show();
    }

    /**
     * Lowercases the whole leading run of capitals after the prefix, then copies the rest. Example
     * with i = 3: "getURLValue" gives "urlvalue", because V is still uppercase and is lowercased
     * before the lowercase 'a' ends the run.
     */
    public static String lowercaseFrom(String str, int i) {
        int length = str.length();
        if (length == i) {
            return null;
        }
        char charAt = str.charAt(i);
        char toLowerCase = Character.toLowerCase(charAt);
        if (charAt == toLowerCase) {
            return str.substring(i);
        }
        StringBuilder stringBuilder = new StringBuilder((length - i));
        stringBuilder.append(toLowerCase);
        while (true) {
            i++;
            if (i >= length) {
                break;
            }
            char charAt2 = str.charAt(i);
            char toLowerCase2 = Character.toLowerCase(charAt2);
            if (charAt2 == toLowerCase2) {
                stringBuilder.append(str, i, length);
                break;
            }
            stringBuilder.append(toLowerCase2);
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike the getter helpers, this one reads the method's own name and accepts any prefix,
     * returning null when the name does not start with it.
     */
    public static String propertyNameWithPrefix(com.fasterxml.jackson.databind.introspect.AnnotatedMethod method, String str, boolean stdBeanNaming) {
        String name = method.getName();
        if (!name.startsWith(str)) {
            return null;
        }
        if (stdBeanNaming) {
            return lowercaseLeadingChars(name, str.length());
        }
        return lowercaseFrom(name, str.length());
    }

    /**
     * The flags in i2 are passed to the element's writeToParcel; the size is back-patched by
     * endHeader.
     */
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        endHeader(parcel, i);
    }

    public static Calendar toCalendar(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance;
    }

    /**
     * Layout: element count, then each element as a 0 for null or as a length-prefixed payload
     * from writeSizedParcelable. Every element is written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeSizedParcelable(parcel, parcelable, 0);
            }
        }
        endHeader(parcel, i);
    }

    /**
     * Same layout as writeParcelableList, but the caller's flags i2 are passed to every element.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T[] tArr, int i2, boolean writeNull) {
        if (tArr == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        int length = tArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = tArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeSizedParcelable(parcel, parcelable, i2);
            }
        }
        endHeader(parcel, i);
    }

    /**
     * Writes a placeholder int, then the payload, then returns to the placeholder and overwrites
     * it with the payload's byte length, so a reader can skip each element.
     */
    public static <T extends Parcelable> void writeSizedParcelable(Parcel parcel, T t, int i) {
        int startPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition = parcel.dataPosition();
        t.writeToParcel(parcel, i);
        int dataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(startPosition);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }

    public static String readString(Parcel parcel, int i) {
        i = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (i == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + i);
        return readString;
    }

    public static void showConfirmDialog(Context context, int i, int i2, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        showTwoButtonDialog(context, i, i2, R.string.yes, R.string.no, onClickListener, onClickListener2);
    }

    /**
     * Same null and realignment rules as the other readers; the array itself is built by
     * Parcel.createTypedArray.
     */
    public static <T> T[] readTypedArray(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        i = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (i == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + i);
        return (T[]) createTypedArray;
    }

    /**
     * Same null handling as writeBundle, with the binder as a long-form sized field.
     */
    public static void writeBinder(Parcel parcel, int i, IBinder iBinder, boolean writeNull) {
        if (iBinder == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        endHeader(parcel, i);
    }

    /**
     * A zero size gives null, which differs from an empty list written with a nonzero size.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        i = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (i == 0) {
            return null;
        }
        ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + i);
        return createTypedArrayList;
    }

    /**
     * Unlike enforceSize, this takes a size already decoded from the header, so no bytes are read
     * from the parcel.
     */
    public static void enforceExactSize(Parcel parcel, int i, int i2) {
        if (i != i2) {
            String toHexString = Integer.toHexString(i);
            StringBuilder stringBuilder = new StringBuilder((46 + String.valueOf(toHexString).length()));
            stringBuilder.append("Expected size ");
            stringBuilder.append(i2);
            stringBuilder.append(" got ");
            stringBuilder.append(i);
            stringBuilder.append(" (0x");
            stringBuilder.append(toHexString);
            stringBuilder.append(")");
            throw new ParseException(stringBuilder.toString(), parcel);
        }
    }

    /**
     * Turns a line-style name into a polyline configuration. "ic_line_2" to "ic_line_8" give dash
     * and gap patterns, with "ic_line_6" and "ic_line_7" using long-gap-short-gap. "ic_line_9" to
     * "ic_line_11" attach the arrow drawable in one or both drawable slots. A null or unknown name
     * gives the default LayerConfig.
     */
    public static LayerConfig iconStyleByName(String str) {
        LayerConfig layerConfig;
        if (str != null) {
            int i = -1;
            // The hash only narrows the candidates; each case still confirms the exact string with
            // equals, and a mismatch leaves i at -1 so the default branch is taken.
            switch (str.hashCode()) {
                case 1541172588:
                    if (str.equals("ic_line_2")) {
                        i = 0;
                        break;
                    }
                    break;
                case 1541172589:
                    if (str.equals("ic_line_3")) {
                        i = 1;
                        break;
                    }
                    break;
                case 1541172590:
                    if (str.equals("ic_line_4")) {
                        i = 2;
                        break;
                    }
                    break;
                case 1541172591:
                    if (str.equals("ic_line_5")) {
                        i = 3;
                        break;
                    }
                    break;
                case 1541172592:
                    if (str.equals("ic_line_6")) {
                        i = 4;
                        break;
                    }
                    break;
                case 1541172593:
                    if (str.equals("ic_line_7")) {
                        i = 5;
                        break;
                    }
                    break;
                case 1541172594:
                    if (str.equals("ic_line_8")) {
                        i = 6;
                        break;
                    }
                    break;
                case 1541172595:
                    if (str.equals("ic_line_9")) {
                        i = 7;
                        break;
                    }
                    break;
                case 531709989:
                    if (str.equals("ic_line_10")) {
                        i = 8;
                        break;
                    }
                    break;
                case 531709990:
                    if (str.equals("ic_line_11")) {
                        i = 9;
                        break;
                    }
                    break;
                case 531709991:
                    if (str.equals("ic_line_12")) {
                        i = 10;
                        break;
                    }
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{new com.google.android.gms.maps.model.Dash(10.0f), new com.google.android.gms.maps.model.Gap(15.0f)}));
                case 1:
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{new com.google.android.gms.maps.model.Dash(15.0f), new com.google.android.gms.maps.model.Gap(8.0f)}));
                case 2:
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{new com.google.android.gms.maps.model.Dash(25.0f), new com.google.android.gms.maps.model.Gap(8.0f)}));
                case 3:
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{new com.google.android.gms.maps.model.Dash(50.0f), new com.google.android.gms.maps.model.Gap(8.0f)}));
                // The same Gap object appears twice in the list, giving equal gaps after the long
                // and the short dash.
                case 4: {
                    com.google.android.gms.maps.model.Dash longSegment = new com.google.android.gms.maps.model.Dash(42.0f);
                    com.google.android.gms.maps.model.Gap gap = new com.google.android.gms.maps.model.Gap(25.0f);
                    com.google.android.gms.maps.model.Dash shortSegment = new com.google.android.gms.maps.model.Dash(7.0f);
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{longSegment, gap, shortSegment, gap}));
                }
                case 5: {
                    com.google.android.gms.maps.model.Dash longSegment = new com.google.android.gms.maps.model.Dash(20.0f);
                    com.google.android.gms.maps.model.Gap gap = new com.google.android.gms.maps.model.Gap(10.0f);
                    com.google.android.gms.maps.model.Dash shortSegment = new com.google.android.gms.maps.model.Dash(5.0f);
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{longSegment, gap, shortSegment, gap}));
                }
                case 6:
                    return new LayerConfig(Arrays.asList(new com.google.android.gms.maps.model.PatternItem[]{new com.google.android.gms.maps.model.Dash(5.0f), new com.google.android.gms.maps.model.Gap(20.0f)}));
                // The same drawable id is used for both arrow slots, whereas the next two cases
                // fill only one slot each.
                case 7: {
                    Integer drawable = Integer.valueOf(R.drawable.line_cap_arrow);
                    return new LayerConfig(null, drawable, drawable);
                }
                case 8:
                    return new LayerConfig(null, null, Integer.valueOf(R.drawable.line_cap_arrow));
                case 9:
                    return new LayerConfig(null, Integer.valueOf(R.drawable.line_cap_arrow), null);
                default:
                    layerConfig = new LayerConfig();
                    break;
            }
        } else {
            layerConfig = new LayerConfig();
        }
        return layerConfig;
    }

    /**
     * The product of the latitude span and the longitude span in degrees; it is only used to
     * compare sizes of bounds.
     */
    public static double area(LatLngBounds latLngBounds) {
        return Math.abs(latLngBounds.southwest.latitude - latLngBounds.northeast.latitude) * Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude);
    }

    /**
     * i caps the number of requests. With i = 3 there are at most three requests, and the last
     * response is returned even if the strategy still asks for another. i below 1 makes exactly
     * one request. The transport backend's strategy follows a response's redirect URL with the
     * same request body and key.
     */
    public static <TInput, TResult, TException extends Throwable> TResult executeWithRedirects(int i, TInput tInput, com.google.android.datatransport.runtime.retries.Function<TInput, TResult, TException> requestExecutor, com.google.android.datatransport.runtime.retries.RetryStrategy<TInput, TResult> retryStrategy) throws TException {
        if (i < 1) {
            return requestExecutor.apply(tInput);
        }
        TResult result;
        do {
            result = requestExecutor.apply(tInput);
            // The strategy's answer becomes the next input; null stops the loop and the latest
            // result is returned.
            tInput = retryStrategy.shouldRetry(tInput, result);
        } while (tInput != null && --i >= 1);
        return result;
    }

    public static void logDebug(String str, String str2, Object obj) {
        Log.d(tagFor(str), String.format(str2, new Object[]{obj}));
    }

    public static void logDebugArgs(String str, String str2, Object... objArr) {
        Log.d(tagFor(str), String.format(str2, objArr));
    }

    /**
     * str must be equal in length to str2 or exactly one longer. Example: "ace" and "bd" give
     * "abcde"; "ab" and "abc" throw.
     */
    public static String interleave(String str, String str2) {
        int lengthDifference = str.length() - str2.length();
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder stringBuilder = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            stringBuilder.append(str.charAt(i));
            if (str2.length() > i) {
                stringBuilder.append(str2.charAt(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Bounds for each point list are computed and the largest by area is kept. On a tie the later
     * list wins, because replacement happens unless the current one is strictly larger. An empty
     * outer list returns null, and an empty inner list makes computeBounds throw.
     */
    public static LatLngBounds largestBounds(List<List<LatLng>> list) {
        LatLngBounds latLngBounds = null;
        for (List<LatLng> points : list) {
            LatLngBounds computeBounds2 = computeBounds(points);
            if (latLngBounds == null || !(area(latLngBounds) > area(computeBounds2))) {
                latLngBounds = computeBounds2;
            }
        }
        return latLngBounds;
    }

    /**
     * Wider bounds get a smaller value. Example: a span of 0.5 degrees on either axis fails the 10
     * and 1 limits but exceeds 0.1, giving 2500. Spans of 0.01 or less on both axes, or null
     * bounds, give 250000.
     */
    public static double gridSizeForBounds(final LatLngBounds latLngBounds) {
        if (latLngBounds == null) {
            return 250000.0d;
        }
        final double latitudeSpan = latitudeSpan(latLngBounds);
        final double longitudeSpan = longitudeSpan(latLngBounds);
        double gridSize = 250000.0d;
        // Limits are checked from widest to narrowest, so the first one exceeded decides the
        // result.
        if (exceedsLimit(longitudeSpan, latitudeSpan, 10.0d)) {
            gridSize = 125.0d;
        } else if (exceedsLimit(longitudeSpan, latitudeSpan, 1.0d)) {
            gridSize = 250.0d;
        } else if (exceedsLimit(longitudeSpan, latitudeSpan, 0.1d)) {
            gridSize = 2500.0d;
        } else if (exceedsLimit(longitudeSpan, latitudeSpan, 0.01d)) {
            gridSize = 25000.0d;
        }
        return gridSize;
    }

    public static boolean exceedsLimit(double d, double d2, double d3) {
        return d > d3 || d2 > d3;
    }

    /**
     * A null array counts as empty, so null and an empty array do not differ. Otherwise the sizes
     * must match and each key of the first must exist in the second with an equal value.
     */
    public static boolean sparseArraysDiffer(LongSparseArray longSparseArray, LongSparseArray longSparseArray2) {
        LongSparseArray longSparseArray3 = longSparseArray == null ? new LongSparseArray() : longSparseArray;
        longSparseArray = longSparseArray2 == null ? new LongSparseArray() : longSparseArray2;
        if (longSparseArray3.size() != longSparseArray.size()) {
            return true;
        }
        for (int i = 0; i < longSparseArray3.size(); i++) {
            int indexOfKey = longSparseArray.indexOfKey(longSparseArray3.keyAt(i));
            if (indexOfKey < 0) {
                return true;
            }
            Object valueAt = longSparseArray3.valueAt(i);
            if (!longSparseArray.valueAt(indexOfKey).equals(valueAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new array and leaves the input unchanged. Each value goes through hexToColor before
     * the alpha component i (0 to 255) is set, keeping the same keys.
     */
    public static LongSparseArray<Integer> applyAlphaToColors(LongSparseArray<Integer> longSparseArray, int i) {
        LongSparseArray<Integer> longSparseArray2 = new LongSparseArray<>();
        int i2 = 0;
        while (i2 < longSparseArray.size()) {
            long keyAt = longSparseArray.keyAt(i2);
            longSparseArray2.put(keyAt, Integer.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(hexToColor(longSparseArray.get(keyAt).intValue()), i)));
            i2++;
        }
        return longSparseArray2;
    }

    public static void checkStateWithMessage(boolean expression, Object obj) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    /**
     * Requires strict order minimum < medium < maximum; equal values also throw. For example, 1, 2
     * and 2 fail the second check.
     */
    public static void checkZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
        if (minimumZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (mediumZoom >= maximumZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    public static void showErrorDialog(Context context, int i, int i2) {
        // OK is the only button, and it uses CancelOnClickListener.
        new AlertDialog.Builder(context).setTitle(i).setMessage(i2).setPositiveButton(context.getString(R.string.dialog_button_ok), CancelOnClickListener.INSTANCE).show();
    }

    /**
     * Bounds that are null or missing a corner give 0.01, which is no larger than the smallest
     * limit in gridSizeForBounds.
     */
    public static double latitudeSpan(LatLngBounds latLngBounds) {
        return (latLngBounds != null && latLngBounds.northeast != null && latLngBounds.southwest != null) ? latLngBounds.northeast.latitude - latLngBounds.southwest.latitude : 0.01d;
    }

    /**
     * A null message is shown as an empty one.
     */
    public static void showMessageDialog(Context context, int i, String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(i);
        if (str == null) {
            str = "";
        }
        builder.setMessage(str).setPositiveButton(context.getString(R.string.dialog_button_ok), DismissOnClickListener.INSTANCE).show();
    }

    /**
     * Latitude takes the plain minimum and maximum. Longitude grows a range that can cross the
     * antimeridian: each point outside the current range extends it on whichever side the
     * TextUtils2.modWithOffset comparison picks. An empty list leaves west as NaN and fails with
     * "no included points".
     */
    public static LatLngBounds computeBounds(List<LatLng> list) {
        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        double east = Double.NaN;
        for (LatLng latLng : list) {
            minLatitude = Math.min(minLatitude, latLng.latitude);
            maxLatitude = Math.max(maxLatitude, latLng.latitude);
            double longitude = latLng.longitude;
            // For the first point, west is set here and the code falls through, so east gets the
            // same value below and the range starts as a single longitude.
            if (Double.isNaN(west)) {
                west = longitude;
            } else {
                // The longitude range may wrap around the antimeridian.
                boolean contained = west <= east ? (west <= longitude && longitude <= east) : (west <= longitude || longitude <= east);
                if (contained) {
                    continue;
                }
                // If the distance computed for the west side is smaller, west moves to the point;
                // otherwise control falls through and east moves to it.
                if (TextUtils2.modWithOffset(west, longitude, 360.0d, 360.0d) < TextUtils2.modWithOffset(longitude, east, 360.0d, 360.0d)) {
                    west = longitude;
                    continue;
                }
            }
            east = longitude;
        }
        checkStateWithMessage(!Double.isNaN(west), "no included points");
        return new LatLngBounds(new LatLng(minLatitude, west), new LatLng(maxLatitude, east));
    }

    public static void showNonCancelableDialog(Context context, int i, int i2, int i3, DialogInterface.OnClickListener onClickListener) {
        // Only touches outside the dialog are blocked; setCancelable is not changed, so
        // cancellation by other means is left as it was.
        new AlertDialog.Builder(context).setTitle(i).setMessage(i2).setPositiveButton(i3, onClickListener).show().setCanceledOnTouchOutside(false);
    }

    /**
     * True only for a watch device that either runs an SDK below 24, or has the "cn.google"
     * feature and runs below O. Every other case returns false.
     */
    @TargetApi(26)
    public static boolean isWatchSupported(Context context) {
        if (isWatchDevice(context)) {
            if (Build.VERSION.SDK_INT >= 24) {
                if (hasCnFeature == null) {
                    hasCnFeature = context.getPackageManager().hasSystemFeature("cn.google");
                }
                if (!hasCnFeature || com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Both corners are moved into 0..360 before subtracting, so bounds from 170 to -170 give |190
     * - 170| = 20. Missing bounds give 0.01, as in latitudeSpan.
     */
    public static double longitudeSpan(LatLngBounds latLngBounds) {
        return (latLngBounds != null && latLngBounds.northeast != null && latLngBounds.southwest != null) ? Math.abs(normalizeLongitude(latLngBounds.northeast.longitude) - normalizeLongitude(latLngBounds.southwest.longitude)) : 0.01d;
    }

    /**
     * Same null and realignment rules as readString, applied to a list of strings.
     */
    public static ArrayList<String> readStringList(Parcel parcel, int i) {
        i = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (i == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + i);
        return createStringArrayList;
    }

    /**
     * 3 gives THREE_D, 2 gives TWO_D, 1 gives NO_FIX, and any other code, including negative ones,
     * gives NONE.
     */
    public static FixType fixTypeFromCode(int i) {
        return i != 3 ? i != 2 ? i != 1 ? FixType.NONE : FixType.NO_FIX : FixType.TWO_D : FixType.THREE_D;
    }

    /**
     * Same null handling as writeBundle; a non-null string, even an empty one, is always written
     * as a sized field.
     */
    public static void writeString(Parcel parcel, int i, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        i = beginWriteHeader(parcel, i);
        parcel.writeString(str);
        endHeader(parcel, i);
    }
}
