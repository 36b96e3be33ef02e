// Stand-in for an obfuscated binder interface (an object wrapper passed through a Parcel) that
// CommonHelpers reads; a_2.t1 turns a binder into the interface, as an AIDL Stub.asInterface does.
package g.e.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    class a_2 {

        private static final String DESCRIPTOR = "g.e.b.a.c.a";

        /** The interface for the binder: its local object when it has one, else a proxy; null for null. */
        public static a t1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}
