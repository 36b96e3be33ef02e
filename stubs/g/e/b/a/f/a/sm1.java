// Stand-in for an obfuscated library type that CommonHelpers only passes around.
package g.e.b.a.f.a;

public class sm1 {
}
