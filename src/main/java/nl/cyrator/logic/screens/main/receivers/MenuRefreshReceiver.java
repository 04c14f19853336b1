/*
 * refresh reloads the menu off the caller's thread and then runs the callback. The other two
 * methods read the provider's current collection and build the edit-profile and logout items, each
 * with a new listener wired to the factory passed in.
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.MainScreenDependencies;

/**
 * Reloads the menu on a new thread; the callback runs on that thread, not the caller's.
 */
public class MenuRefreshReceiver {

	private final MainScreenDependencies deps;

	public MenuRefreshReceiver(MainScreenDependencies deps) {
		this.deps = deps;
	}

	public void refresh(final MenuRefreshReceiverCallback callback) {
		// A new thread is started on every call, so two quick refreshes run reload at the same
		// time. If reload throws, that thread ends and its callback is never called.
		new Thread("Thread: menu refresh") {
			@Override
			public void run() {
				deps.menuProvider.reload();
				callback.run();
			}
		}.start();
	}

	public MenuItemCollection getMenuItemCollection() {
		return deps.menuProvider.provide();
	}

	public AdditionalMenuItem[] getAdditionalMenuItems(InvitadoMainCommandFactory factory) {
		// setListener returns an AdditionalMenuItem, which is what goes into the array. The
		// edit-profile item always comes first and logout second.
		return new AdditionalMenuItem[] {
			deps.menuProvider.provideEditProfileItem().setListener(new ProfileClickReceiver(factory)),
			deps.menuProvider.provideLogoutItem().setListener(new LogoutClickReceiver(factory, deps.registry))
		};
	}
}
