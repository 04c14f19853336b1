/*
 * Creates the commands the loading screen needs: showing loading text and colors, and moving on to
 * the main screen.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.screens.loading.commands.MoveToMainCommand;
import nl.cyrator.logic.screens.loading.commands.ShowLoadingCommand;

public interface InvitadoLoadingCommandFactory {

	ShowLoadingCommand createShowLoadingCommand();

	MoveToMainCommand createMoveToMainCommand();

}
