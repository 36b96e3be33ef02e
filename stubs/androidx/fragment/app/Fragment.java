// Stand-in for androidx.fragment.app.Fragment: CommonHelpers only puts one into strings.
package androidx.fragment.app;

public class Fragment {
}
