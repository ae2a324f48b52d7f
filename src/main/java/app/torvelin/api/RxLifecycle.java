/*
 * Ties Observables to an Android activity or fragment lifecycle. The static helper wraps an
 * OnSubscribe in an Observable and hands it to a LifecycleBinder. The binder keeps whichever
 * lifecycle provider it was built with, and bindUntilDestroy ends the stream at that provider's
 * destroy event. The default transformers from RxTransformers are applied whether or not a
 * provider was found.
 */
package app.torvelin.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.u1city.androidframe.rx.RxTransformers;

import rx.Observable;

public final class RxLifecycle {

    /**
     * 将 Observable 绑定到 Context 的生命周期
     *
     * @param context     当前Activity实例
     * @param onSubscribe onSubscribe实例
     * @return rx.Observable实例
     */
    public static <T> Observable<T> bindToLifecycle(@NonNull Context context, @NonNull Observable.OnSubscribe<T> onSubscribe) {
        // If the context is not an RxAppCompatActivity, the observable is not bound to any lifecycle and only gets
        // the default transformers.
        LifecycleBinder lifecycleBinder = new LifecycleBinder(context);
        return lifecycleBinder.bindUntilDestroy(Observable.create(onSubscribe));
    }


    /**
     * Each constructor sets at most one of the three provider fields, so bindUntilDestroy picks a
     * single lifecycle source.
     */
    public static class LifecycleBinder {
        private RxAppCompatActivity activityProvider;
        private com.trello.rxlifecycle.components.RxFragment fragmentProvider;
        private RxFragment supportFragmentProvider;

        /**
         * A plain Context that is not an RxAppCompatActivity leaves every provider null, and
         * binding then falls back to the default transformers alone.
         */
        public LifecycleBinder(Context context) {
            if (context instanceof RxAppCompatActivity) {
                activityProvider = (RxAppCompatActivity) context;
            }
        }

        public LifecycleBinder(RxAppCompatActivity activity) {
            activityProvider = activity;
        }

        public LifecycleBinder(com.trello.rxlifecycle.components.RxFragment fragment) {
            fragmentProvider = fragment;
        }

        public LifecycleBinder(RxFragment fragment) {
            supportFragmentProvider = fragment;
        }

        /**
         * Checks the activity first, then the framework fragment, then the support fragment, and
         * composes the first non-null one.
         */
        private <T> Observable<T> bindUntilDestroy(@NonNull Observable<T> observable) {
            Observable<T> result = null;

            if (activityProvider != null) {
                result = observable.compose(activityProvider.<T>bindUntilEvent(ActivityEvent.DESTROY));
            } else if (fragmentProvider != null) {
                // Fragments unbind at DESTROY_VIEW, not at DESTROY, so subscriptions end as soon
                // as the fragment's view is torn down.
                result = observable.compose(fragmentProvider.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            } else if (supportFragmentProvider != null) {
                result = observable.compose(supportFragmentProvider.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }

            // The defaults are applied after the lifecycle binding in both branches, so callers
            // always get the same transformer chain.
            if (result != null) {
                return result.compose(RxTransformers.<T>defaults());
            } else {
                return observable.compose(RxTransformers.<T>defaults());
            }
        }
    }
}
