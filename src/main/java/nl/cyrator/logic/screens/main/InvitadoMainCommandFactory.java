/*
 * This is an abstract factory for the main screen's UI commands, and each interface it returns
 * lives in the commands package. The receivers here call a create method right before they use the
 * command and keep no reference to it. For example, LogoutClickReceiver runs
 * createMoveToLoginCommand().move() and MenuItemClickReceiver runs the highlight and show-page
 * commands in turn. So an implementation may return a new object or a shared one, as long as each
 * one is ready to use right away.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.screens.main.commands.ApplyThemeCommand;
import nl.cyrator.logic.screens.main.commands.AskForConsentCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.HighlightMenuItemCommand;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.commands.InitializeProfileCommand;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForMenuItemClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForProfileClickCommand;
import nl.cyrator.logic.screens.main.commands.MoveToLoginCommand;
import nl.cyrator.logic.screens.main.commands.MoveToProfileCommand;
import nl.cyrator.logic.screens.main.commands.ShowPageCommand;

/**
 * Supplies the commands the main screen runs. MainScreen asks for a command each time it needs one.
 */
public interface InvitadoMainCommandFactory {

	ApplyThemeCommand createApplyThemeCommand();

	AskForConsentCommand createAskForConsentCommand();

	HighlightMenuItemCommand createHighlightMenuItemCommand();

	InitializeMenuCommand createInitializeMenuCommand();

	InitializeProfileCommand createInitializeProfileCommand();

	ListenForLogoutClickCommand createListenForLogoutClickCommand();

	ListenForMenuItemClickCommand createListenForMenuItemClickCommand();

	ListenForProfileClickCommand createListenForProfileClickCommand();

	ShowPageCommand createShowPageCommand();

	MoveToLoginCommand createMoveToLoginCommand();

	MoveToProfileCommand createMoveToProfileCommand();

	/**
	 * The command's ask takes the MainScreenAskForPassbookDownload instance. That object's public
	 * yesClicked and dontAskAgainClicked are the reactions available for the dialog's choices.
	 */
	AskForPassbookDownloadCommand createAskForPassbookDownloadCommand();
}
