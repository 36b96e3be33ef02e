// Stand-in for the Google Mobile Ads request (AdRequest, built with its Builder `a`). It carries
// nothing: no ad is ever requested from a server.
package g.e.b.a.a;

public class d_2 {

    public static class a {

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
