/* Stand-in for android.arch.lifecycle (no registry serves this version): what support 28 calls. */
package android.arch.lifecycle;

/**
 * Minimal stand-in for android.arch.lifecycle:viewmodel:1.1.1, which Maven Central does not serve.
 * Support library 28 references it from Fragment/FragmentActivity/LoaderManagerImpl.
 */
public abstract class ViewModel {
    protected void onCleared() {
    }
}
