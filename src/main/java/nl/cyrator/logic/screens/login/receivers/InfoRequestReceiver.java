/*
 * Each public method asks the factory for a new move command and passes it three things: a
 * localized title, a localized content URL and a new InfoScreenTheming built from the colorPicker
 * held by the shared dependencies. The receiver keeps no state beyond its two constructor
 * arguments, so the calls can come in any order and as often as needed.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.LoginScreenDependencies;
import nl.cyrator.logic.settings.Language;

/**
 * Opens the about, privacy and disclaimer screens with the title and content URL that Language
 * gives for each.
 */
public class InfoRequestReceiver {

	private final InvitadoLoginCommandFactory factory;
	private final LoginScreenDependencies deps;

	public InfoRequestReceiver(InvitadoLoginCommandFactory factory, LoginScreenDependencies deps) {
		this.factory = factory;
		this.deps = deps;
	}

	/**
	 * Language keys follow one shape per screen, here aboutTitle and aboutContentURL; privacy and
	 * disclaimer use the same pattern with their own prefix.
	 */
	public void about() {
		factory.createMoveToAboutCommand().move(Language.get("aboutTitle"), Language.get("aboutContentURL"), new InfoScreenTheming(deps.colorPicker));
	}

	public void privacy() {
		factory.createMoveToPrivacyCommand().move(Language.get("privacyTitle"), Language.get("privacyContentURL"), new InfoScreenTheming(deps.colorPicker));
	}

	public void disclaimer() {
		factory.createMoveToDisclaimerCommand().move(Language.get("disclaimerTitle"), Language.get("disclaimerContentURL"), new InfoScreenTheming(deps.colorPicker));
	}
}
