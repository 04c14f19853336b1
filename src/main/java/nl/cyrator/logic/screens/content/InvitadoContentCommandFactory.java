package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.screens.content.commands.ShowContentCommand;

/**
 * Makes the commands through which the content screen drives its UI.
 */
public interface InvitadoContentCommandFactory {

	ShowContentCommand createShowContentCommand();
}
