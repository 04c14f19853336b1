/*
 * Builds the view for one program entry: createContent gets a ProgramItemView from the runtime
 * factory, formats the start time and the optional end time with the configured pattern and time
 * zone, fills and themes the view, and turns on the subscription mark and the navigation arrow
 * when they apply. When the data asks for a delayed check, it also starts a
 * ProgramItemCheckApiCall thread, which may enable the subscription later through the runtime
 * handler.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.programItem.api.ProgramItemCheckApiCall;
import nl.cyrator.logic.settings.Settings;

public class ProgramItemBlock implements ContentBlock{

	private static final long serialVersionUID = 6373449912880304092L;

	/**
	 * Transient, so after Java deserialization only alias is restored and these two fields are
	 * null.
	 */
	private final transient ProgramItemDependencies deps;
	private final transient ProgramItemData data;
	private final String alias;

	public ProgramItemBlock(ProgramItemDependencies deps, String alias, ProgramItemData data){
		this.deps = deps;
		this.data = data;
		this.alias = alias;
	}
	
	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		ProgramItemView view = (ProgramItemView) runtime.factory.createProgramItemFactory().createView();
		
		SimpleDateFormat formatter = new SimpleDateFormat(Settings.get("timeformat"));
		formatter.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
		// startTime is in seconds, and multiplying by 1000L as a long turns it into milliseconds,
		// e.g. 1700 becomes 1,700,000.
		String start = formatter.format(new Date(data.startTime * 1000L));
		start = ("true".equals(Settings.get("ap_pm_lowercase")) ? start.toLowerCase() : start);
		String end = "";
		// An endTime of zero or below means there is no end time, and end stays empty.
		if(data.endTime > 0) {
			end  = formatter.format(new Date(data.endTime * 1000L));
			end = ("true".equals(Settings.get("ap_pm_lowercase")) ? end.toLowerCase() : end);
		}
		view.showContent(data.title, data.subTitle, data.subsubTitle, deps.imageProvider.provide(data.subsubTitleIcon), deps.imageProvider.provide(data.subsubTitleContactIcon), start, end);
		
		view.applyTheme(new ProgramItemTheming(deps.themingProvider, data.customClass));
		
		if(data.subscribed)
			view.enableSubscription();
		if(runtime.context.isNavigational())
			view.enableArrow();
		if (data.delayedCheck){
			new ProgramItemCheckApiCall(alias, runtime.handler, view).start();
		}
		return view;
	}

	@Override
	public String getAlias() {
		return alias;
	}

	@Override
	public String getType() {
		return "programItem";
	}

}
