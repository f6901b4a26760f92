// Stand-in for RxHttp's form request (shrunk name k.f.i.t): what r.p makes.
package k.f.i;

public class t extends r {
    t(String path) {
        super(path);
    }
}
