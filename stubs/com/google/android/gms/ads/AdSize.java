// Stand-in for the Google Mobile Ads banner size (AdSize); `f` is the size the app asks for.
package g.e.b.a.a;

public class e_2 {

    public static final e_2 f = new e_2();

    private e_2() {
    }
}
