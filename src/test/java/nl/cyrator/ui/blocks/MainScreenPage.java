package nl.cyrator.ui.blocks;

import java.util.Map;

import android.view.View;
import android.widget.LinearLayout;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class MainScreenPage {

	public static LinearLayout show(String alias, Map<String, String> parameters) throws Exception {
		TestSupport.resetApp();
		new PageBlockHarness();
		PageProvider pages = TestSupport.app("pageProvider");
		pages.reload();
		ActivityController<AndroidMainScreen> controller = Robolectric.buildActivity(AndroidMainScreen.class);
		AndroidMainScreen activity = controller.get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		activity.getWindow().setContentView(root);
		controller.visible();
		for (BlockView view : pages.provide().get(alias).blocks().createContent(new RuntimeDependencies(new AndroidThreadHandler(activity),
				new AndroidViewFactoryFactory(activity), new RegularContext(parameters), new MessageBus(), null, null))) {
			root.addView((View) view);
		}
		TestSupport.idle();
		return root;
	}
}
