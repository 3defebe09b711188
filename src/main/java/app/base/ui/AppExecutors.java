/*
 * Bundles two executors: a single-thread executor for disk work, which runs tasks one at a time in
 * submission order, and an executor that posts tasks onto the main looper.
 */
package app.base.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public final Executor diskIO;

    public final Executor mainThread;

    public AppExecutors() {

        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {

        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    /**
     * Posts each command to a Handler bound to the main Looper, so execute returns at once and the
     * command runs later on the main thread.
     */
    public static class MainThreadExecutor implements Executor {

        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {

            handler.post(command);
        }
    }

}
