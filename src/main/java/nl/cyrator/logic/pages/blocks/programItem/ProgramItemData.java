/*
 * Immutable values of one program item as parsed by ProgramItemBlockFactory.
 */
package nl.cyrator.logic.pages.blocks.programItem;

/**
 * Parsed values for a program item block. Times are in seconds; an endTime of 0 or less means
 * no end.
 */
public class ProgramItemData {

	public final String title;
	public final String subTitle;
	public final String subsubTitle;
	/**
	 * Icon names, empty when absent; ProgramItemView takes the icons as loaded Image objects
	 * instead.
	 */
	public final String subsubTitleIcon;
	public final String subsubTitleContactIcon;
	/**
	 * Required in the JSON, so it is always set after parsing.
	 */
	public final long startTime;
	/**
	 * 0 when the JSON has no endTime.
	 */
	public final long endTime;
	public final boolean subscribed;
	/**
	 * Both flags are false when absent from the JSON.
	 */
	public final boolean delayedCheck;
	public final String customClass;

	public ProgramItemData(String title, String subTitle, String subsubTitle, String subsubTitleIcon,
			String subsubTitleContactIcon, long startTime, long endTime, boolean subscribed,
			boolean delayedCheck, String customClass) {
		this.title = title;
		this.subTitle = subTitle;
		this.subsubTitle = subsubTitle;
		this.subsubTitleIcon = subsubTitleIcon;
		this.subsubTitleContactIcon = subsubTitleContactIcon;
		this.startTime = startTime;
		this.endTime = endTime;
		this.subscribed = subscribed;
		this.delayedCheck = delayedCheck;
		this.customClass = customClass;
	}

}
