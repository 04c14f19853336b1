/*
 * Activity that the shared loading screen drives: createLoadingScreen gets this activity as
 * command factory, and onCreate passes an AndroidThreadHandler built on this activity. The logic
 * then calls the show and move commands created here.
 */
package nl.cyrator.ui.activities.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory;
import nl.cyrator.logic.screens.loading.commands.MoveToMainCommand;
import nl.cyrator.logic.screens.loading.commands.ShowLoadingCommand;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Shows the loading text while menu, pages, local notifications and passbook are prefetched, then
 * opens the main screen and finishes.
 */
public class AndroidLoadingScreen extends Activity implements InvitadoLoadingCommandFactory {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        InvitadoApplication.getInstance().createLoadingScreen(this).onCreate(new AndroidThreadHandler(this));
    }

    @Override
    public ShowLoadingCommand createShowLoadingCommand() {
        // The command reads the views when it runs, so it must run after setContentView; both
        // colors must be AndroidColor instances for the casts.
        return new ShowLoadingCommand() {
            @Override
            public void show(String text, InvitadoColor backgroundColor, InvitadoColor textColor) {
                TextView label = (TextView) findViewById(R.id.loading_text);
                label.setText(text);
                label.setTextColor(((AndroidColor) textColor).toAndroidColor());
                findViewById(R.id.loading_root).setBackgroundColor(((AndroidColor) backgroundColor).toAndroidColor());
            }
        };
    }

    @Override
    public MoveToMainCommand createMoveToMainCommand() {
        return new MoveToMainCommand() {
            @Override
            public void move() {
                startActivity(new Intent(AndroidLoadingScreen.this, AndroidMainScreen.class));
                // Finishing removes the loading screen from the back stack, so back from the main
                // screen does not return here.
                finish();
            }
        };
    }
}
