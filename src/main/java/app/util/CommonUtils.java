/*
 * Gathers static helpers that stand in for repeated inline code. They cover StringBuilder appends
 * that return either the builder's full text or the builder itself, integer and float formulas
 * with a fixed evaluation order, and map and list access by computed key or index. The rest are
 * thin wrappers over calls into library and other classes for formatting, parsing, binder reading
 * and JSON building. The class has no fields, so nothing carries over between calls. The only side
 * effects fall on arguments the caller passes in, such as a builder, map, parcel or reader. No
 * method catches anything, so exceptions from the wrapped calls reach the caller unchanged.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ParserException;
import com.mapbox.geojson.Feature;

import j.j.a.c.c5.a0;
import j.j.a.c.c5.s_2;
import j.j.a.c.t4.l0.e_2;
import app.flags.g6;
import app.flags.n0;
import j.j.a.f.l.b.w4;
import core.common.util.manager.analytics.json.JsonParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;

// Small shared helpers for string building, arithmetic and collection access.
public class CommonUtils
{
    /**
     * Passes s through the accessor chain on the given w4. The three methods that follow differ
     * only in the middle accessor they pick: zzd here, then zzj and zzk.
     */
    public static void logErrorMessage(final w4 measurementManager, final String s) {
        measurementManager.zzay().zzd().zza(s);
    }
    
    public static void logInfoMessage(final w4 measurementManager, final String s) {
        measurementManager.zzay().zzj().zza(s);
    }
    
    public static void logWarningMessage(final w4 measurementManager, final String s) {
        measurementManager.zzay().zzk().zza(s);
    }
    
    /**
     * Mutates the caller's builder and returns its whole contents, not only the appended part.
     * With sb holding "a", b=true and c=';', the result is "atrue;" and sb keeps that text.
     */
    public static String appendBooleanAndChar(final StringBuilder sb, final boolean b, final char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
    
    public static String appendListAndChar(final StringBuilder sb, final List list, final char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
    
    public static String appendIntAndChar(final StringBuilder sb, final int i, final char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
    
    public static String appendIntAndString(final StringBuilder sb, final int i, final String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }
    
    public static String appendLongAndString(final StringBuilder sb, final long l, final String s) {
        sb.append(l);
        sb.append(s);
        return sb.toString();
    }
    
    public static String appendStringAndChar(final StringBuilder sb, final String str, final char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
    
    public static String appendStringAndChars(final StringBuilder sb, final String str, final char c, final char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(c2);
        return sb.toString();
    }
    
    /**
     * Unlike its neighbours, this returns nothing and leaves the builder for the caller to keep
     * extending.
     */
    public static void appendStringCharString(final StringBuilder sb, final String str, final char c, final String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }
    
    public static String appendThreeStrings(final StringBuilder sb, final String str, final String str2, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }
    
    public static String appendTwoStrings(final StringBuilder sb, final String str, final String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
    
    /**
     * Capacity is only the builder's initial size. A value that is too small still gives the full
     * result, but a negative one makes the constructor throw NegativeArraySizeException.
     */
    public static String concatFourStrings(final int capacity, final String str, final String str2, final String str3, final String str4) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4).toString();
    }
    
    /**
     * Ints are appended as decimal text, so (0, "x", 1, "y", 2) yields "x1y2".
     */
    public static String concatMixedFive(final int capacity, final String str, final int i, final String str2, final int j) {
        return new StringBuilder(capacity).append(str).append(i).append(str2).append(j).toString();
    }
    
    /**
     * The first value comes before the map and its key, while each later value precedes its own
     * key. Ints are boxed to Integer. If two keys are equal, the later put overwrites the earlier.
     */
    public static void putFourIntEntries(final int value, final HashMap hashMap, final String key, final int value2, final String key2, final int value3, final String key3, final int value4, final String key4) {
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
    }
    
    /**
     * Returns the builder rather than a String so the caller can keep appending. A null str
     * appends the text "null".
     */
    public static StringBuilder newBuilderFrom(final String str) {
        return new StringBuilder().append(str);
    }
    
    public static StringBuilder newBuilderConcatTwo(final String str, final String str2) {
        return new StringBuilder().append(str).append(str2);
    }
    
    public static StringBuilder newBuilderConcatThree(final String str, final String str2, final String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }
    
    public static StringBuilder newBuilderWithIntAndString(final String str, final int i, final String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }
    
    /**
     * Any value already stored under key is replaced. The map and the caller share the returned
     * list, so items added to it later show up in the map.
     */
    public static ArrayList putNewList(final Map map, final Object key) {
        final ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }
    
    public static ArrayList putNewListInLinkedMap(final LinkedHashMap map, final Object key) {
        final ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }
    
    /**
     * Returns the KotlinNothingValueException instead of throwing it, so it can stand in a throw
     * expression. The new exception is created only if FlowKt.noImpl() returns normally.
     */
    public static KotlinNothingValueException throwNotImplemented() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }
    
    /**
     * The message is str followed by i, for example "count=" and 3 give "count=3", and it goes to
     * s_2.w with s as the first argument.
     */
    public static void logPrefixedValue(final int capacity, final String str, final int i, final String s) {
        s_2.w(s, new StringBuilder(capacity).append(str).append(i).toString());
    }
    
    /**
     * g6.zzh runs on the enum's name, n and the list before the element is read. list.get still
     * throws IndexOutOfBoundsException for an index outside 0 to size - 1.
     */
    public static Object checkAndGetItem(final n0 flagKind, final int n, final List list, final int index) {
        g6.zzh(flagKind.name(), n, list);
        return list.get(index);
    }
    
    /**
     * Integer division runs first and truncates: (7, 2, 3, 1) gives 7/2=3, 3*3=9, then 9+1=10. A
     * zero n2 throws ArithmeticException.
     */
    public static int divideMultiplyAdd(final int n, final int n2, final int n3, final int n4) {
        return n / n2 * n3 + n4;
    }
    
    /**
     * Multiplying before dividing keeps more precision but can overflow int: (7, 3, 2, 1) gives
     * 21/2=10, then 10+1=11.
     */
    public static int multiplyDivideAdd(final int n, final int n2, final int n3, final int n4) {
        return n * n2 / n3 + n4;
    }
    
    /**
     * Float division by zero gives infinity or NaN rather than throwing. (5, 1, 2, 10) gives
     * (5-1)/2+10 = 12.
     */
    public static float divideFloatWithOffset(final float n, final float n2, final float n3, final float n4) {
        return (n - n2) / n3 + n4;
    }
    
    /**
     * Same shape as the division variant but multiplies: (5, 1, 2, 10) gives (5-1)*2+10 = 18.
     */
    public static float scaleFloatWithOffset(final float n, final float n2, final float n3, final float n4) {
        return (n - n2) * n3 + n4;
    }
    
    /**
     * Only the first n elements are passed to String.format. If n exceeds the array length,
     * Arrays.copyOf pads with nulls, which format as "null". The s string is what
     * checkNotNullExpressionValue reports if the result were null. Formatting uses the default
     * locale.
     */
    public static String formatArgs(final Object[] array, final int n, final String format, final String s) {
        final String formatted = String.format(format, Arrays.copyOf(array, n));
        Intrinsics.checkNotNullExpressionValue(formatted, s);
        return formatted;
    }
    
    /**
     * The property's JSON element is read with getAsFloat and boxed to Float on return.
     */
    public static Float getFeatureFloat(final Feature feature, final String s) {
        return feature.getProperty(s).getAsFloat();
    }
    
    /**
     * n is added to size, so it is meant to be negative: with three items, n=-1 reads index 2, the
     * last one. n=0, an empty list, or n below -size all throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(final List list, final int n) {
        return list.get(list.size() + n);
    }
    
    public static StringBuilder concatFourToBuilder(final int n, final String value, final String value2, final String value3, final String value4) {
        return new StringBuilder(n).append(value).append(value2).append(value3).append(value4);
    }
    
    /**
     * Returns nothing; the caller's builder holds the four appended strings.
     */
    public static void appendFourStrings(final StringBuilder sb, final String str, final String str2, final String str3, final String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
    
    /**
     * Appends a space, then the toString text of the view, its adapter, layout manager and
     * context. A null adapter or layout manager appears as "null". The return value is the whole
     * builder text, including anything it held before.
     */
    public static String appendViewInfo(final RecyclerView recyclerView, final StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }
    
    /**
     * The String argument resolves to String.valueOf(Object), so null becomes "null": (null, 2)
     * returns 6 and ("abc", 2) returns 5.
     */
    public static int lengthPlusInt(final String s, final int n) {
        return String.valueOf(s).length() + n;
    }
    
    public static String concatStringInt(final int capacity, final String s, final int n) {
        return new StringBuilder(capacity).append(s).append(n).toString();
    }
    
    public static String concatTwoStrings(final int capacity, final String value, final String value2) {
        return new StringBuilder(capacity).append(value).append(value2).toString();
    }
    
    public static String concatThreeStrings(final int capacity, final String value, final String value2, final String value3) {
        return new StringBuilder(capacity).append(value).append(value2).append(value3).toString();
    }
    
    /**
     * Plain + concatenation turns any null operand into the text "null" instead of throwing.
     */
    public static String concatTwoStringsPlain(final String str, final String str2) {
        return str + str2;
    }
    
    public static String concatThreeStringsPlain(final String str, final String str2, final String str3) {
        return str + str2 + str3;
    }
    
    public static String concatStringIntString(final String str, final int i, final String str2) {
        return str + i + str2;
    }
    
    public static String concatStringIntStringInt(final String str, final int i, final String str2, final int i2) {
        return str + i + str2 + i2;
    }
    
    public static String concatStringAndInt(final String str, final int i) {
        return str + i;
    }
    
    public static String concatStringLong(final String s, final long l) {
        return s + l;
    }
    
    public static String concatStringFragmentString(final String str, final Fragment obj, final String str2) {
        return str + obj + str2;
    }
    
    public static String concatStringUri(final String str, final Uri obj) {
        return str + obj;
    }
    
    /**
     * Looks the resource up through the view's context. Resources.getDimension returns the value
     * scaled to the display's metrics as a float and throws if the id is not found.
     */
    public static float getDimensionFromView(final View view, final int n) {
        return view.getContext().getResources().getDimension(n);
    }
    
    /**
     * int arithmetic wraps on overflow, and a null s throws NullPointerException. ("a", 1, 31)
     * gives (97+1)*31 = 3038.
     */
    public static int hashCodeScaled(final String s, final int n, final int n2) {
        return (s.hashCode() + n) * n2;
    }
    
    /**
     * The binder must be read before recycle. After this returns, the parcel has been recycled and
     * the caller must not touch it again.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper readBinderInterface(final Parcel parcel) {
        final com.google.android.gms.dynamic.IObjectWrapper asInterface = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }
    
    /**
     * Builds the exception without throwing it. Its message is s followed by i, and t is attached
     * as the cause.
     */
    public static ParserException malformedContainerError(final int capacity, final String s, final int i, final Throwable t) {
        return ParserException.createForMalformedContainer(new StringBuilder(capacity).append(s).append(i).toString(), t);
    }
    
    public static JSONObject buildSingleKeyValue(final String s, final String s2) {
        return new JsonParams.JsonBuilder().addKeyValue(s, s2).build();
    }
    
    /**
     * The s/s2 pair is added first, then addOuterKeyToCurrentAsValue is applied with s3 before
     * build, so the steps run in that fixed order.
     */
    public static JSONObject buildNestedKeyValue(final String s, final String s2, final String s3) {
        return new JsonParams.JsonBuilder().addKeyValue(s, s2).addOuterKeyToCurrentAsValue(s3).build();
    }
    
    /**
     * Moves the reader to n before reading and leaves it wherever readInt leaves it. A caller that
     * needs its earlier position must restore that position itself.
     */
    public static int readFullAtomVersion(final a0 byteReader, final int n) {
        byteReader.setPosition(n);
        return e_2.parseFullAtomVersion(byteReader.readInt());
    }
    
    /**
     * Has the same body as putFourIntEntries, with the same argument order and the same overwrite
     * rule for equal keys.
     */
    public static void putFourIntEntriesAgain(final int value, final HashMap hashMap, final String key, final int value2, final String key2, final int value3, final String key3, final int value4, final String key4) {
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
    }
    
    /**
     * The char is boxed to Character before the function is invoked. An n outside 0 to length - 1
     * makes charAt throw IndexOutOfBoundsException, and the function is then not called.
     */
    public static Object applyToCharAt(final CharSequence charSequence, final int n, final Function1 function1) {
        return function1.invoke(charSequence.charAt(n));
    }
}
