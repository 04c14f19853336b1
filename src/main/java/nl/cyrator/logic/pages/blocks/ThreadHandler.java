package nl.cyrator.logic.pages.blocks;

/**
 * Runs view work on the UI thread.
 */
public interface ThreadHandler {

	void run(Runnable runnable);

}
