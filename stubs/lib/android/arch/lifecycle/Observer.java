/* Stand-in for android.arch.lifecycle (no registry serves this version): what support 28 calls. */
package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle:livedata-core:1.1.1 (not served by Maven Central). */
public interface Observer<T> {
    void onChanged(T t);
}
