/*
 * Activity side of the feed message screen: it builds FeedMessageScreen with itself as command
 * factory, forwards button taps to placeMessage and implements the show methods the screen calls.
 * A photo picked through the system chooser is kept in a field and sent with the next placement.
 * The guest and bus are copied from the static hand-off fields in onCreate, so open must be called
 * before the activity starts.
 */
package nl.cyrator.ui.activities.feedmessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.screens.feedmessage.FeedMessageScreen;
import nl.cyrator.logic.screens.feedmessage.InvitadoFeedMessageCommandFactory;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Posts a feed message with an optional photo. open() hands over the guest and message bus in
 * static fields, so only the latest call counts. Results from the posting thread are shown on the
 * UI thread; success finishes the activity.
 */
public class FeedMessageActivity extends Activity implements InvitadoFeedMessageCommandFactory {

    /**
     * Ties the chooser's result back to this request in onActivityResult.
     */
    private static final int REQ_CODE_PHOTO = 3;

    private static Guest pendingGuest;
    private static MessageBus pendingMessageBus;

    private FeedMessageScreen screen;
    private Guest guest;
    private MessageBus messageBus;
    /**
     * Null until a photo is picked, and then passed to placeMessage as null.
     */
    private Image photo;

    public static void open(Context context, int feedId, String url, Guest guest, MessageBus messageBus) {
        pendingGuest = guest;
        pendingMessageBus = messageBus;
        Intent intent = new Intent(context, FeedMessageActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_message);
        guest = pendingGuest;
        // Copied into instance fields so a later open for another feed does not change what this
        // activity posts.
        messageBus = pendingMessageBus;

        screen = InvitadoApplication.getInstance().createFeedMessageScreen(this);
        findViewById(R.id.feedmessage_add_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
                picker.setType("image/*");
                // The chooser title reuses the button's current text, so it follows whatever
                // showTexts set.
                startActivityForResult(Intent.createChooser(picker, ((TextView) v).getText()), REQ_CODE_PHOTO);
            }
        });
        findViewById(R.id.feedmessage_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feed id and url are read from the intent on each tap; feedId falls back to 0 if
                // the extra is missing, and the current photo field, possibly null, goes along.
                screen.placeMessage(messageBus, getIntent().getIntExtra("feedId", 0), getIntent().getStringExtra("url"), guest,
                        ((EditText) findViewById(R.id.feedmessage_input)).getText().toString(), photo);
            }
        });
        findViewById(R.id.feedmessage_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        screen.onCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests, a cancelled pick and a pick without a content URI,
        // leaving any earlier photo in place.
        if (requestCode != REQ_CODE_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The whole image is read into memory before it is previewed or sent.
            AndroidImage image = new AndroidImage(ApiCall.readAll(getContentResolver().openInputStream(data.getData())));
            // Set only after a successful read, so a failed read keeps the previous photo.
            photo = image;
            ImageView preview = (ImageView) findViewById(R.id.feedmessage_photo);
            preview.setImageBitmap(image.toBitmap());
            preview.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTexts(String title, String placeholder, String addPhoto, String place, String cancel) {
        ((TextView) findViewById(R.id.feedmessage_title)).setText(title);
        ((EditText) findViewById(R.id.feedmessage_input)).setHint(placeholder);
        ((TextView) findViewById(R.id.feedmessage_add_photo)).setText(addPhoto);
        ((TextView) findViewById(R.id.feedmessage_place)).setText(place);
        ((TextView) findViewById(R.id.feedmessage_cancel)).setText(cancel);
    }

    /**
     * The casts assume the Android implementations; any other InvitadoColor or InvitadoFont type
     * fails with ClassCastException.
     */
    @Override
    public void applyTheme(InvitadoColor background, InvitadoColor topBar, InvitadoColor topBarText, InvitadoFont topBarFont, InvitadoColor button, InvitadoColor buttonText) {
        findViewById(R.id.feedmessage_container).setBackgroundColor(((AndroidColor) background).toAndroidColor());
        findViewById(R.id.feedmessage_top_bar).setBackgroundColor(((AndroidColor) topBar).toAndroidColor());
        TextView title = (TextView) findViewById(R.id.feedmessage_title);
        title.setTextColor(((AndroidColor) topBarText).toAndroidColor());
        title.setTypeface(((AndroidFont) topBarFont).getFont());
        title.setTextSize(((AndroidFont) topBarFont).getSize());
        ((TextView) findViewById(R.id.feedmessage_cancel)).setTextColor(((AndroidColor) topBarText).toAndroidColor());
        // Both action buttons share the same button colors.
        for (int id : new int[] {R.id.feedmessage_add_photo, R.id.feedmessage_place}) {
            findViewById(id).setBackgroundColor(((AndroidColor) button).toAndroidColor());
            ((TextView) findViewById(id)).setTextColor(((AndroidColor) buttonText).toAndroidColor());
        }
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Disabling the place button blocks a second post while one is running.
                findViewById(R.id.feedmessage_place).setEnabled(false);
                findViewById(R.id.feedmessage_loading).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showSuccess(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FeedMessageActivity.this, message, Toast.LENGTH_LONG).show();
                // The activity finishes right after the toast is shown, so success leaves the
                // screen.
                finish();
            }
        });
    }

    @Override
    public void showError(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Re-enables placing so the user can retry with the same text and photo.
                findViewById(R.id.feedmessage_place).setEnabled(true);
                findViewById(R.id.feedmessage_loading).setVisibility(View.GONE);
                new AlertDialog.Builder(FeedMessageActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
