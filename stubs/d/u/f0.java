// Stand-in for an obfuscated runtime helper that CommonHelpers calls: a null check on named
// values (as Kotlin's parameter checks do) and error logging.
package d.u;

import android.util.Log;

public class f0 {

    /** Throws a NullPointerException naming {@code name} when {@code value} is null. */
    public static void u1(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** Logs the message and the throwable as an error. */
    public static void F2(String msg, Throwable t) {
        Log.e("f0", msg, t);
    }
}
