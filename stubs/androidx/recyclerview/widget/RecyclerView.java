// Stand-in for androidx.recyclerview.widget.RecyclerView: CommonHelpers only appends its A()
// (the short description the library adds to its exception messages).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** A short description of this view for messages. */
    public String A() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
