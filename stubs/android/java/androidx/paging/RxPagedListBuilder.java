/*
 * Our stand-in for RxPagedListBuilder of androidx paging-rxjava2, which Maven Central doesn't serve
 * here: only the members the app calls. It builds a PagedList (paging-runtime 2.1.2) from the
 * factory's DataSource, pages fetched on an I/O thread and delivered on the main thread, and builds
 * a new one each time the DataSource is invalidated.
 */
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        Executor fetch = Executors.newSingleThreadExecutor();
        Handler main = new Handler(Looper.getMainLooper());
        return Observable.<PagedList<Value>>create(emitter -> {
            Runnable[] build = new Runnable[1];
            build[0] = () -> {
                DataSource<Key, Value> source = factory.create();
                source.addInvalidatedCallback(() -> {
                    if (!emitter.isDisposed()) fetch.execute(build[0]);
                });
                PagedList<Value> list = new PagedList.Builder<>(source, config)
                        .setFetchExecutor(fetch)
                        .setNotifyExecutor(main::post)
                        .setBoundaryCallback(boundaryCallback)
                        .build();
                emitter.onNext(list);
            };
            fetch.execute(build[0]);
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
