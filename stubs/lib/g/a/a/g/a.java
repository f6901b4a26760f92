// Stand-in for the call's observer (shrunk name g.a.a.g.a): d gets the reply, onError a failed call.
package g.a.a.g;

public abstract class a<T> {
    public abstract void d(T value);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
