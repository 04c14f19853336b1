/*
 * Ties a click to a one-shot lifecycle observer. Before forwarding the click, onClick registers an
 * application-wide callback that waits for the clicked view's own activity to resume. The callback
 * removes itself either on that resume, after calling refresh, or when the activity is destroyed
 * first.
 */
package nl.cyrator.ui.blocks.ratingSummary.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;

/**
 * Passes the click on, which opens the detail page, and calls refresh() once the hosting activity
 * next resumes, so the summary updates when the user comes back.
 */
public class RatingSummaryClickListener implements View.OnClickListener
{
    private final RatingSummaryClickReceiver receiver;

    public RatingSummaryClickListener(RatingSummaryClickReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v)
    {
        // The view's context must be the Activity itself, or this cast fails.
        final Activity host = (Activity) v.getContext();
        // Each click registers a separate callback, so two clicks before the next resume lead to
        // two refresh calls.
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityResumed(Activity activity)
            {
                // Lifecycle callbacks fire for every activity in the app, so only the host's
                // events are acted on.
                if (activity == host) {
                    // Unregistering first makes the refresh happen once per click, even if the
                    // host resumes again later.
                    host.getApplication().unregisterActivityLifecycleCallbacks(this);
                    receiver.refresh();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                if (activity == host) {
                    // Removes the callback if the host is destroyed without resuming, so it does
                    // not keep the host and receiver referenced.
                    host.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
            }
        });
        receiver.onClick();
    }
}
