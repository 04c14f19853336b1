/*
 * Forwards an automatic login straight to the receiver, either with a stored session token or with
 * a code and email, and touches no view.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.AutoLoginCommand;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public class AndroidAutoLoginCommand implements AutoLoginCommand {

    @Override
    public void execute(LoginReceiver receiver, String sessionToken) {
        receiver.login(sessionToken);
    }

    @Override
    public void execute(LoginReceiver receiver, String code, String email) {
        receiver.login(code, email);
    }
}
