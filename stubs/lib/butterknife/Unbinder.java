// Stand-in for ButterKnife's Unbinder: what ButterKnife.bind returns; the bindings here keep nothing to release.
package butterknife;

public interface Unbinder {
}
