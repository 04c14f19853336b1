/*
 * Single hook for running a Runnable; the implementation picks the thread.
 */
package nl.cyrator.logic.pages.blocks;

public interface ThreadHandler {

	void run(Runnable runnable);

}
