package nl.cyrator.logic.pages.blocks.timerbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.settings.Settings;

/**
 * Timerbar for... displaying a timer bar.
 */
public class TimerbarBlock implements ContentBlock {
	
	/** Object serializability identifier. */
	private static final long serialVersionUID = 4314374778413164150L;

	/** Timer instance.*/
	private static Timer timer = new Timer("Timer: Timerbar block");
	
	/** Injected dependencies. */
	private final transient TimerbarDependencies deps;
	
	/** Internal timer data. */
	private final transient TimerbarData data;
	
	/**
	 * Constructs a new TimerbarBlock.
	 * 
	 * @param deps The dependencies this block needs.
	 * @param data The data this block wraps.
	 */
	public TimerbarBlock(TimerbarDependencies deps, TimerbarData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		TimerbarView view = (TimerbarView)dependencies.factory
				.createTimerbarFactory().createView();
		
		// The theme is applied before any values are shown.
		view.applyTheme(new TimerbarTheming(deps.themingProvider, data.customClass));

		// The first values appear at once. Updates follow in 60000 ms steps, so the bar moves once
		// a minute.
		view.showTimes(getStartTime(), getEndTime());
		view.showFraction(getPastFraction());
		
		// Each createContent call starts its own update chain, which ends once the bar is full,
		// and every timerbar shares the single static timer thread.
		timer.schedule(new TimerBarBlockUpdateTask(
				timer, dependencies, view, this), 60000);

		return view;
	}
	
	/**
	 * Return the start time as a string.
	 * The output matches the configured timezone.
	 * 
	 * @return The start time as a string.
	 */
	protected String getStartTime() {
		// data.start is in seconds and Date takes milliseconds, so 90 becomes 90000.
		Date date = new Date(data.start * 1000L);
		  
		// A new formatter is made per call because SimpleDateFormat is not thread-safe. An unknown
		// timezone id falls back to GMT.
		SimpleDateFormat format = new SimpleDateFormat(Settings.get("timeformat"));
		format.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));

		String time = format.format(date);
		
		// Only the exact string "true" lowercases, and it lowercases the whole text, so "3:00 PM"
		// becomes "3:00 pm".
		if("true".equals(Settings.get("ap_pm_lowercase"))) {
			return time.toLowerCase();
		} else {
			return time;
		}
	}
	
	/**
	 * Return the end time as a string.
	 * The output matches the configured timezone.
	 * 
	 * @return The end time as a string.
	 */
	protected String getEndTime() {
		// Same conversion and formatting as getStartTime, using data.end.
		Date date = new Date(data.end * 1000L);
		  
		SimpleDateFormat format = new SimpleDateFormat(Settings.get("timeformat"));
		format.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));

		String time = format.format(date);
		
		if("true".equals(Settings.get("ap_pm_lowercase"))) {
			return time.toLowerCase();
		} else {
			return time;
		}
	}
	
	/**
	 * Returns the fraction of total time gone by as a number between
	 * 0.0 and 1.0.
	 * 
	 * @return A fraction between 0.0 and 1.0.
	 */
	protected float getPastFraction() {
		long now = (System.currentTimeMillis() / 1000);

		// Clamped at both ends. With start=100, end=200 and now=150, the result is 0.5.
		if(now < data.start) {
			return 0f;
		}

		if(now > data.end) {
			return 1.0f;
		}
		
		// Both operands are floats, so the result is not truncated by integer division.
		float past = (float)(now - data.start);
		float total = (float)(data.end - data.start);
		return past / total;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "timerbar";
	}
}
