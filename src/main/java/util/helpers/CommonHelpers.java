/*
 * Groups small static helpers: arithmetic on a float, joining strings in a fixed order, storing a
 * map entry after two f0.u1 calls, logging, decoding a bitmap resource and reading a binder
 * interface from a Parcel. None keeps state between calls, though several change the builder, view
 * or parcel passed in.
 */
package util.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dortadex.designer.calender.theme.SimpleActivity;

import com.ktmt.vlcamera.custom.DraggableImageView;

import d.u.f0;

import g.e.b.a.f.a.s31;
import g.e.b.a.f.a.sm1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Miscellaneous helper utilities.
 */
public class CommonHelpers {

    public static float scaleAndOffset(float value, float scale, float origin, float offset) {
        // Subtracts scale before multiplying by origin: value 5, scale 2, origin 3, offset 1 gives
        // (5 − 2) × 3 + 1 = 10.
        return (value - scale) * origin + offset;
    }

    public static int lengthPlus(String a, int b) {
        // String.valueOf turns a null a into "null", so lengthPlus(null, 1) is 5 rather than an
        // exception.
        return String.valueOf(a).length() + b;
    }

    public static String concatThree(String a, String b, String c) {
        return (a + b) + c;
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder name, String element) {
        // Writes into the caller's builder, so name keeps the appended text after return.
        name.append(parser.getPositionDescription());
        name.append(element);
        return name.toString();
    }

    public static StringBuilder joinFour(int length, String b, String c, String a, String d) {
        // Appends in the order b, c, a, d, not in parameter order; length only presets the
        // builder's capacity and does not limit the result.
        return new StringBuilder(length).append(b).append(c).append(a).append(d);
    }

    public static StringBuilder newBuilderOf(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder concatPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder joinThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void putNonNullPair(s31 a, String s, sm1 b, String name, LinkedHashMap map, s31 key, sm1 value) {
        f0.u1(a, s);
        f0.u1(b, name);
        // Only key and value reach the map; a, s, b and name are only passed to f0.u1.
        map.put(key, value);
    }

    public static void putNonNullString(String a, String s, sm1 b, String name, LinkedHashMap map, String key, sm1 value) {
        f0.u1(a, s);
        f0.u1(b, name);
        map.put(key, value);
    }

    public static void logFragment(StringBuilder fragment, Fragment buffer, String finishTag) {
        // Appends the fragment's string form to the caller's builder, then logs the whole builder
        // under finishTag.
        fragment.append(buffer);
        Log.d(finishTag, fragment.toString());
    }

    public static Bitmap loadBitmapResource(DraggableImageView view, boolean value, SimpleActivity activity, int id) {
        // Changes the view's enabled state as a side step, then decodes the resource id through
        // the activity's resources; the view is not given the bitmap.
        view.setEnabled(value);
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    public static RemoteException remoteExceptionWithLog(String msg, Throwable t) {
        // Returns the exception rather than throwing it, so the caller must throw it.
        f0.F2(msg, t);
        return new RemoteException();
    }

    public static g.e.b.a.c.a readInterface(Parcel paramParcel) {
        g.e.b.a.c.a result = g.e.b.a.c.a.a_2.t1(paramParcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it afterwards.
        paramParcel.recycle();
        return result;
    }

    public static String buildIntString(int initialCapacity, String a, int b) {
        return new StringBuilder(initialCapacity).append(a).append(b).toString();
    }

    public static String concatWithCapacity(int initialCapacity, String a, String b, String c) {
        return new StringBuilder(initialCapacity).append(a).append(b).append(c).toString();
    }

    public static String appendLayoutInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.A());
        return sb.toString();
    }

    public static String concatFragment(String a, Fragment b, String c) {
        return (a + b) + c;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }
}
