package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.screens.content.commands.ShowContentCommand;

public interface InvitadoContentCommandFactory {

	ShowContentCommand createShowContentCommand();
}
