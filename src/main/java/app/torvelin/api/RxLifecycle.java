package app.torvelin.api;

import android.content.Context;
import android.support.annotation.af;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.a.a_2;
import com.trello.rxlifecycle.components.a.d;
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
    public static <T> Observable<T> bindToLifecycle(@af Context context, @af Observable.OnSubscribe<T> onSubscribe) {
        // If the context is not an a_2, the observable is not bound to any lifecycle and only gets
        // the default transformers.
        LifecycleBinder lifecycleBinder = new LifecycleBinder(context);
        return lifecycleBinder.bindUntilDestroy(Observable.create(onSubscribe));
    }


    public static class LifecycleBinder {
        private a_2 activityProvider;
        private com.trello.rxlifecycle.components.d fragmentProvider;
        private d supportFragmentProvider;

        public LifecycleBinder(Context context) {
            if (context instanceof a_2) {
                activityProvider = (a_2) context;
            }
        }

        public LifecycleBinder(a_2 context) {
            activityProvider = context;
        }

        public LifecycleBinder(com.trello.rxlifecycle.components.d context) {
            fragmentProvider = context;
        }

        public LifecycleBinder(d context) {
            supportFragmentProvider = context;
        }

        /**
         * An activity ends the stream on DESTROY and a fragment on DESTROY_VIEW; only the first
         * provider that is set is used.
         */
        private <T> Observable<T> bindUntilDestroy(@af Observable<T> observable) {
            Observable<T> result = null;

            if (activityProvider != null) {
                result = observable.compose(activityProvider.<T>a(ActivityEvent.DESTROY));
            } else if (fragmentProvider != null) {
                result = observable.compose(fragmentProvider.<T>a(FragmentEvent.DESTROY_VIEW));
            } else if (supportFragmentProvider != null) {
                result = observable.compose(supportFragmentProvider.<T>a(FragmentEvent.DESTROY_VIEW));
            }

            if (result != null) {
                // The defaults are applied after the lifecycle binding, whether or not a binding
                // was made.
                return result.compose(RxTransformers.<T>defaults());
            } else {
                return observable.compose(RxTransformers.<T>defaults());
            }
        }
    }
}
