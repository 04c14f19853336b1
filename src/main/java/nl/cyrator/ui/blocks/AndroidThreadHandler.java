package nl.cyrator.ui.blocks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Runs view work on the UI thread by posting it to the main looper. Made for an activity, which
 * may not be attached yet (ProfileActivity makes one in a field initializer), so the context is
 * not asked for its looper.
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
