package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;

public class AndroidListenForLogoutClickCommand implements ListenForLogoutClickCommand {

    @Override
    public void listen(LogoutClickReceiver receiver) {
        InvitadoApplication.registerLogoutReceiver(receiver);
    }
}
