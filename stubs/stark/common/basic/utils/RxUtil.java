// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs work on the io scheduler and hands each emitted value to the main thread.
 */
public class RxUtil {

    private static final String TAG = "RxUtil";

    private RxUtil() {
    }

    /**
     * Work and result of one background task.
     */
    public interface Callback<T> {
        /** Runs on a background thread; emits results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for every emitted value. */
        void accept(T t);
    }

    /**
     * Starts the task at once. Errors (including a null emission) are logged, not rethrown.
     */
    public static <T> void create(final Callback<T> callback) {
        Observable.<T>create(emitter -> {
            callback.doBackground(emitter);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, throwable -> Log.e(TAG, "background task failed", throwable));
    }
}
