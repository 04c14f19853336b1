/*
 * Registers a logout receiver with the application.
 */
package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;

/**
 * Binds no view; it makes the receiver the one InvitadoApplication.logout() uses.
 */
public class AndroidListenForLogoutClickCommand implements ListenForLogoutClickCommand {

    @Override
    public void listen(LogoutClickReceiver receiver) {
        // Registration goes through a static method, so this command needs no screen or
        // application instance.
        InvitadoApplication.registerLogoutReceiver(receiver);
    }
}
