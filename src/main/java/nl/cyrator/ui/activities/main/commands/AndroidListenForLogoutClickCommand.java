package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;

/**
 * The main screen's logout receiver becomes the one InvitadoApplication.logout() uses; the logout
 * menu item has its own.
 */
public class AndroidListenForLogoutClickCommand implements ListenForLogoutClickCommand {

    @Override
    public void listen(LogoutClickReceiver receiver) {
        InvitadoApplication.registerLogoutReceiver(receiver);
    }
}
