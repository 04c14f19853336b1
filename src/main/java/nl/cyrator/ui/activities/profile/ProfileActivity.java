/*
 * Shows and edits one guest's profile. At construction the activity hands itself to a
 * ProfileScreen logic object, then inflates its layout in onCreate and calls screen.onCreate. The
 * public set, listen, apply and show methods act on views of that layout, so they only work after
 * setContentView. applyTheme stores the theming that showGuest later passes to each property
 * block. Edits travel from a block's text watcher through setValueForProperty into the guest
 * object, which getNewGuest returns. propertyClicked switches every registered block between
 * showing and editing.
 */
package nl.cyrator.ui.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URISyntaxException;
import java.util.ArrayList;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.screens.profile.ProfileScreen;
import nl.cyrator.logic.screens.profile.ProfileTheming;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.listeners.ProfileCloseClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileDownloadPassbookClickListener;
import nl.cyrator.ui.activities.profile.listeners.ProfileSaveClickListener;
import nl.cyrator.ui.activities.profile.listeners.PropertyClickListener;
import nl.cyrator.ui.activities.profile.logic.ProfileStatusChangeListener;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class ProfileActivity extends FragmentActivity implements ProfileUIScreen {

    /**
     * The guest given to showGuest, edited in place. It is null until showGuest runs.
     */
    private Guest guest;
    /**
     * Only blocks passed to registerPropertyBlock are switched by propertyClicked. showGuest adds
     * blocks to the layout but does not put them in this list itself.
     */
    private ArrayList<PropertyBlock> propertyBlocks = new ArrayList<PropertyBlock>();
    /**
     * Set by applyTheme and read by showGuest when styling blocks. It is null if showGuest runs
     * first.
     */
    private ProfileTheming theming;
    /**
     * Holds the listener that listenForSave attaches to the save container.
     */
    private ProfileSaveClickListener saveListener;

    public void setProfileScreenTitle(String title){
        ((TextView)findViewById(R.id.page_title)).setText(title);
    }


    public void setDownloadPassbookButton(String text){
        ((TextView)findViewById(R.id.profile_download_eticket_button)).setText(text);

    }

    /**
     * Reveals the hidden more container and labels the button. Each tap starts a new AsyncTask, so
     * listener.clicked() runs off the UI thread and must not touch views directly.
     */
    public void setMoreButton(String text, final MoreButtonClickListener listener) {
        findViewById(R.id.morecontainer).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.profile_more_button)).setText(text);
        findViewById(R.id.profile_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void, Void, Void>(){

                    @Override
                    protected Void doInBackground(Void... params) {
                        listener.clicked();
                        return null;
                    }
                }.execute();
            }
        });
    }

    /**
     * Parses the URL into an intent with no flags. Availability is checked on the intent as
     * parsed, and its action is set to ACTION_VIEW only afterwards. A malformed URL prints a stack
     * trace and nothing opens.
     */
    public void visitMoreButtonUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);
            if (Util.isIntentAvailable(getApplicationContext(), intent)) {
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    public void setSaveProfileButton(String text) {
        ((TextView)findViewById(R.id.profile_save_button)).setText(text);
    }

    /**
     * Field initialisers run during construction, before onCreate has set the layout. The screen
     * therefore gets this activity before any of its views exist.
     */
    private final ProfileScreen screen = InvitadoApplication.getInstance().createProfileScreen(
            this,
            new AndroidThreadHandler(this),
            new ProfileStatusChangeListener(this)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before screen.onCreate, because the methods it can reach here
        // look views up by id.
        setContentView(R.layout.activity_profile);

        screen.onCreate();

    }

    public void listenForClose(ProfileChangeReceiver receiver){
        findViewById(R.id.profile_close).setOnClickListener(new ProfileCloseClickListener(this, receiver));
    }

    public void listenForSave(ProfileChangeReceiver receiver, GuestFactory factory, Guest guest){
        // The save click is handled by a listener built with the receiver. It is kept in a field
        // as well as attached to the save container.
        saveListener = new ProfileSaveClickListener(this, receiver);
        findViewById(R.id.profile_save_container).setOnClickListener(saveListener);
    }

    /**
     * Returns the same object passed to showGuest, including every edit written by
     * setValueForProperty. It is null before showGuest.
     */
    public Guest getNewGuest(){
        return guest;
    }


    /**
     * Stores the guest and sets its profile image. It then adds one themed block per visible
     * property to the property container, and fills the name and company from properties whose
     * keys come from Settings. Blocks are appended without clearing the container, so a second
     * call adds a second set.
     */
    public void showGuest(Guest guest){
        this.guest = guest;


        ((ImageView)findViewById(R.id.profile_image)).setImageBitmap(((AndroidImage)guest.getProfileImage()).toBitmap());
        for(String key : guest.keySet()){
            Property property = guest.getProperty(key);

            // Hidden properties get no block at all.
            if(!property.isHidden()){
                PropertyBlock block = null;
                if(property.isSlider()){
                    // The slider layout's root view must be a PropertyBlockSlider for this cast to
                    // succeed. It is still added and themed through the PropertyBlock type.
                    block = (PropertyBlockSlider) View.inflate(this, R.layout.block_profile_property_slider, null);
                    // theming is whatever applyTheme stored last.
                    block.applyProperty(property, theming, this);
                }else{
                    block = (PropertyBlock) View.inflate(this, R.layout.block_profile_property, null);
                    block.applyProperty(property, theming, this);
                }


                ((ViewGroup)findViewById(R.id.property_container)).addView(block);
            }
        }

        ((TextView)findViewById(R.id.profile_name)).setText(guest.getValue(Settings.get("name_property")));
        ((TextView)findViewById(R.id.profile_company)).setText(guest.getValue(Settings.get("company_property")));
    }

    public void closeKeyboard() {
        // Only hide the keyboard when a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard tied to the focused view's window, with no flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Matches by identity, not equality, and writes the value under every key whose Property is
     * that exact instance. It scans every key on each text change, and needs showGuest to have set
     * guest.
     */
    public void setValueForProperty(String value, Property property){
        for(String key : guest.keySet()){
            if(guest.getProperty(key) == property){
                guest.setValue(key, value);
            }
        }
    }


    /**
     * Keeps the theming for later showGuest calls, then styles the fixed views. Every color, font
     * and image is cast to its Android form, so the theming must supply those types.
     */
    public void applyTheme(ProfileTheming theming) {
        this.theming = theming;

        // The background, top bar, title, name, company and close icon each take their own theming
        // entries.
        findViewById(R.id.container).setBackgroundColor(((AndroidColor)theming.getBackground()).toAndroidColor());
        findViewById(R.id.profile_top_bar).setBackgroundColor(((AndroidColor)theming.getTopBar()).toAndroidColor());

        TextView title = ((TextView)findViewById(R.id.page_title));

        title.setTextColor(((AndroidColor) theming.getTopBarText()).toAndroidColor());
        title.setTypeface(((AndroidFont) theming.getTopbarFont()).getFont());
        title.setTextSize(((AndroidFont) theming.getTopbarFont()).getSize());

        TextView name = (TextView)findViewById(R.id.profile_name);
        name.setTextColor(((AndroidColor) theming.getName()).toAndroidColor());
        name.setTypeface(((AndroidFont) theming.getNameFont()).getFont());
        name.setTextSize(((AndroidFont) theming.getNameFont()).getSize());

        TextView company = (TextView)findViewById(R.id.profile_company);
        company.setTextColor(((AndroidColor) theming.getCompany()).toAndroidColor());
        company.setTypeface(((AndroidFont) theming.getCompanyFont()).getFont());
        company.setTextSize(((AndroidFont) theming.getCompanyFont()).getSize());

        ((ImageView)findViewById(R.id.profile_close)).setImageBitmap(((AndroidImage)theming.getCloseIcon()).toBitmap());

        //---------------------  Passbook --------------------------//
        ((TextView)findViewById(R.id.profile_download_eticket_button)).setTextColor(((AndroidColor)theming.getPassbookTextColor()).toAndroidColor());
        ((TextView)findViewById(R.id.profile_download_eticket_button)).setTypeface(((AndroidFont) theming.getPassbookButtonFont()).getFont());
        ((TextView)findViewById(R.id.profile_download_eticket_button)).setTextSize(((AndroidFont) theming.getPassbookButtonFont()).getSize());

        findViewById(R.id.profile_download_eticket).setBackgroundColor(((AndroidColor)theming.getPassbookBackgroundColor()).toAndroidColor());

        //---------------------  More Button --------------------------//
        ((TextView)findViewById(R.id.profile_more_button)).setTextColor(((AndroidColor)theming.getPassbookTextColor()).toAndroidColor());
        ((TextView)findViewById(R.id.profile_more_button)).setTypeface(((AndroidFont) theming.getPassbookButtonFont()).getFont());
        ((TextView)findViewById(R.id.profile_more_button)).setTextSize(((AndroidFont) theming.getPassbookButtonFont()).getSize());

        findViewById(R.id.profile_more).setBackgroundColor(((AndroidColor) theming.getPassbookBackgroundColor()).toAndroidColor());


        //---------------------  Save Button --------------------------//
        TextView saveButton = ((TextView)findViewById(R.id.profile_save_button));
        saveButton.setTypeface(((AndroidFont)theming.getSaveButtonFont()).getFont());
        saveButton.setTextSize(((AndroidFont)theming.getSaveButtonFont()).getSize());
        // The save label's color comes from the general button text color, not from a
        // save-specific entry.
        saveButton.setTextColor(((AndroidColor)theming.getButtonTextColor()).toAndroidColor());


        findViewById(R.id.profile_save_container).setBackgroundColor(((AndroidColor)theming.getSaveButtonBackgroundColor()).toAndroidColor());


        //---------------------  Success message --------------------------//

        findViewById(R.id.profile_success_container).setBackgroundColor(((AndroidColor)theming.getSuccess_background()).toAndroidColor());
        ((ImageView)findViewById(R.id.profile_success_icon)).setImageBitmap(((AndroidImage)theming.getSuccess_icon()).toBitmap());

        TextView saveLabel = (TextView)findViewById(R.id.profile_success_label);
        saveLabel.setTextColor(((AndroidColor)theming.getSuccess_fontColor()).toAndroidColor());
        saveLabel.setTypeface(((AndroidFont)theming.getSuccess_font()).getFont());
        saveLabel.setTextSize(((AndroidFont) theming.getSuccess_font()).getSize());


        ((ImageView)findViewById(R.id.icon_download)).setImageBitmap(((AndroidImage)theming.getPassbookIcon()).toBitmap());

        ((ImageView)findViewById(R.id.icon_saveprofile)).setImageBitmap(((AndroidImage)theming.getSaveButtonIcon()).toBitmap());

        ((ImageView)findViewById(R.id.app_icon)).setImageBitmap(((AndroidImage)theming.getAppIcon()).toBitmap());
    }

    public void listenForPassbookDownload(final byte[] passbook) {
        // The passbook container starts hidden and appears only once a passbook is supplied. The
        // bytes go to the click listener.
        findViewById(R.id.passbookcontainer).setVisibility(View.VISIBLE);
        findViewById(R.id.profile_download_eticket).setOnClickListener(new ProfileDownloadPassbookClickListener(this, passbook));
    }

    /**
     * Tells every registered block the editing state and the clicked property. Only the block
     * bound to that same instance opens its input. For example, with blocks A, B and C, a click on
     * B while isEditing() is true makes B editable and A and C show labels. A false state closes
     * all three.
     */
    public void propertyClicked(Property property, PropertyClickListener listener, PropertyBlock block) {

        for(PropertyBlock b : propertyBlocks){
            b.setEditMode(listener.isEditing(), property);
        }
    }

    public void registerPropertyBlock(PropertyBlock block){
        propertyBlocks.add(block);
    }



    //---------------------------------------------------  Permissions ---------------------------------------------------//

    public boolean hasPermission(){
        // Runtime permissions exist only from API 23. Below that this returns true, and from 23 up
        // both external-storage read and write must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
               return false;
            }
        }
        return true;
    }


    public void checkPermissions() {

        // Asks for both storage permissions together when either is missing, under request code
        // 1052. On older APIs, or with both granted, it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1052);
                return;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reacts only to code 1052, the one used in checkPermissions. Nothing is done with the
        // grants in this method, and hasPermission reads the live state instead.
        switch (requestCode) {
            case 1052: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    }

                }
            }
        }
    }
}
