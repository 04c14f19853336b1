/*
 * Immutable values of one timerbar: its time range in epoch seconds and its theming class.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

public class TimerbarData {

	public final long start;
	public final long end;
	public final String customClass;

	public TimerbarData(long start, long end, String customClass) {
		this.start = start;
		this.end = end;
		this.customClass = customClass;
	}

}
