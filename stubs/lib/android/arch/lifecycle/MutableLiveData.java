/* Stand-in for android.arch.lifecycle (no registry serves this version): what support 28 calls. */
package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle:livedata-core:1.1.1 (not served by Maven Central). */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
