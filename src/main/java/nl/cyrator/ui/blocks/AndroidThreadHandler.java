/*
 * Lets logic code hand work to the main thread from any thread: each Runnable passed to run goes
 * through a Handler tied to the main looper.
 */
package nl.cyrator.ui.blocks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Posts each task to the main thread's queue, so it runs later even when posted from the main
 * thread.
 */
public class AndroidThreadHandler implements ThreadHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidThreadHandler(Context context) {
    }

    @Override
    public void run(Runnable runnable) {
        handler.post(runnable);
    }
}
