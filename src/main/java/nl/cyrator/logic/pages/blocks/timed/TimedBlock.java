package nl.cyrator.logic.pages.blocks.timed;

import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Timer for showing and hiding multiple block for a certain timespan.
 */
public class TimedBlock implements ContentBlock {
	
	/** Object serializability identifier. */
	private static final long serialVersionUID = 7424143283299090533L;

	/** Timer instance. */
	private static Timer timer = new Timer("Timer: Timed block");
	
	/** The view to refer to when updating. */
	private TimedView view;
	
	/** Internal data. */
	private final transient TimedData data;
	
	/**
	 * Constructs a new TimedBlock.
	 * 
	 * @param data The data this block wraps.
	 */
	public TimedBlock(TimedData data) {
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		// The view is built once. Later calls return the same view and schedule no further task.
		if(this.view == null){
			this.view = (TimedView) dependencies.factory.createTimedFactory().createView();
			
			this.view.createBlocks(data.blocks.createContent(dependencies));
			if(isVisible()){
				this.view.showBlocks();
				// The initial state is recorded in data, which is also handed to the scheduled
				// task.
				data.shown = true;
			}
			// Times are epoch seconds. Once the end has passed, no task is scheduled. A delay of 0
			// runs the task at once on the shared timer thread.
			if((System.currentTimeMillis() / 1000L) <= data.end){
				timer.schedule(new TimedBlockShowBlocksTask(timer, dependencies, view, this, data), 0);
			}
		}
		
		return this.view;
	}
	
	/**
	 * Check if this block is visible.
	 * 
	 * @return Whether or not this block is visible.
	 */
	public boolean isVisible(){
		long now = (System.currentTimeMillis() / 1000);

		// The start is exclusive and the end inclusive. With start=100 and end=200, the block is
		// visible for seconds 101 through 200.
		return data.start < now && now <= data.end;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "timed";
	}
}
