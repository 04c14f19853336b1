/*
 * Reacts to a flip of the switch: copies the block's params, starts a ToggleApiCall with the new
 * state, and posts the outcome back to the view through the runtime's ThreadHandler.
 */
package nl.cyrator.logic.pages.blocks.toggle.receivers;

import java.util.Map;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.toggle.ToggleData;
import nl.cyrator.logic.pages.blocks.toggle.ToggleDependencies;
import nl.cyrator.logic.pages.blocks.toggle.ToggleView;
import nl.cyrator.logic.pages.blocks.toggle.api.ToggleApiCall;
import nl.cyrator.logic.settings.Language;

/**
 * Sends each toggle change to the server on its own thread. On failure the switch is turned back;
 * on success data.state is kept. A message is shown either way, through the ThreadHandler.
 */
public class ToggleChangeReceiver {

	private final ToggleDependencies deps;
	private final ToggleData data;
	private final RuntimeDependencies runDeps;
	private final ToggleView view;

	public ToggleChangeReceiver(ToggleDependencies deps, ToggleData data, RuntimeDependencies runDeps, ToggleView view) {
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	public void onToggle(final boolean state) {
		// A new ApiParameters for every toggle, filled from data.params, so each call carries the
		// block's configured params.
		ApiParameters params = new ApiParameters();
		for (Map.Entry<String, String> entry : data.params.entrySet())
			params.put(entry.getKey(), entry.getValue());

		new ToggleApiCall(deps.guestProvider, state, data.id, params, new ToggleDataCallback() {
			@Override
			public void run() {
				// Copied into finals so the posted Runnable uses the result as it was when run was
				// called, not as it is when the handler gets to it.
				final boolean failed = error;
				final String text = message;
				runDeps.handler.run(new Runnable() {
					@Override
					public void run() {
						if (failed) {
							// Turning back means setting !state: a failed switch to true is set to
							// false again.
							view.setState(!state);
						} else {
							data.state = state;
						}
						view.showMessage(Language.get(failed ? "toggle.title.error" : "toggle.title.success"), text);
					}
				});
			}
		}, data.errorMessage).start();
	}

}
