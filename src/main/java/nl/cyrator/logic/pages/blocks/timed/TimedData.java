/*
 * Start and end of a timed block in epoch seconds, with shown tracking what the view was last
 * told.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class TimedData {

	public final BlockCollection blocks;
	public final long start;
	public final long end;
	public boolean shown = false;

	public TimedData(BlockCollection blocks, long start, long end) {
		this.blocks = blocks;
		this.start = start;
		this.end = end;
	}

}
