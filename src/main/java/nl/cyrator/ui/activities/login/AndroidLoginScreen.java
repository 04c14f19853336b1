/*
 * Hosts the login view and applies the look that LoginScreen chooses, by turning each shared
 * colour, font and text value into a change on a view from activity_login. onCreate first attaches
 * the two input background drawables, then builds LoginScreen through InvitadoApplication with an
 * AndroidLoginCommandFactory bound to this activity, and finally calls LoginScreen.onCreate and
 * onDisplay. From then on LoginScreen drives both the setters here and the commands. Colours must
 * be AndroidColor and fonts AndroidFont, because the helpers cast to those types.
 */
package nl.cyrator.ui.activities.login;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.interfaces.LoginScreenCustomization;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Login activity themed by LoginScreen through LoginScreenCustomization. Image names map to
 * drawable resources by dropping the file extension.
 */
public class AndroidLoginScreen extends Activity implements LoginScreenCustomization {

    private LoginScreen screen;
    /**
     * Kept as fields so later border and background setters can change these drawables after they
     * have been attached to the input wrappers; the code and email inputs always get the same
     * styling.
     */
    private final GradientDrawable codeInputBackground = new GradientDrawable();
    private final GradientDrawable emailInputBackground = new GradientDrawable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The drawables are attached before LoginScreen is created, because its onCreate or
        // onDisplay may call the border and background setters, and those only change drawables
        // that the views already show.
        findViewById(R.id.login_codeinputwrapper).setBackground(codeInputBackground);
        findViewById(R.id.login_emailinputwrapper).setBackground(emailInputBackground);

        // The factory receives this activity, so every command LoginScreen builds later works on
        // this same view hierarchy.
        screen = InvitadoApplication.getInstance().createLoginScreen(new AndroidLoginCommandFactory(this));
        ThreadHandler handler = new AndroidThreadHandler(this);
        // onCreate runs before onDisplay, both with the same handler; the font helper below reads
        // screen.getFontPicker(), so no font setter may run before the screen field is assigned
        // here.
        screen.onCreate(handler, this);
        screen.onDisplay(handler, this);
    }

    /**
     * A shorthand for the many TextView lookups; it throws ClassCastException if the id belongs to
     * a view that is not a TextView.
     */
    private TextView text(int id) {
        return (TextView) findViewById(id);
    }

    /**
     * Colours from the shared logic must be AndroidColor instances, or this cast throws
     * ClassCastException.
     */
    private static int color(InvitadoColor color) {
        return ((AndroidColor) color).toAndroidColor();
    }

    private void font(int id, String[] font) {
        applyFont(text(id), screen.getFontPicker(), font);
    }

    public FontPicker getFontPicker() {
        return screen.getFontPicker();
    }

    /**
     * The size is the last entry of the font array; 16 is used if that is not a number.
     */
    static void applyFont(TextView view, FontPicker picker, String[] font) {
        int size = 16;
        try {
            size = Integer.parseInt(font[font.length - 1].trim());
        } catch (NumberFormatException e) {
        }
        AndroidFont androidFont = (AndroidFont) picker.getFont(font, size);
        view.setTypeface(androidFont.getFont());
        // The size is applied in scaled pixels (SP), so it follows the user's system font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, androidFont.getSize());
    }

    @Override
    public void setLoginScreenImage(String image, int width, int height) {
        ImageView view = (ImageView) findViewById(R.id.login_image);
        // The file extension is stripped before the drawable lookup, so "logo.png" becomes "logo";
        // only the last dot's suffix is removed, so "a.b.png" becomes "a.b".
        view.setImageResource(getResources().getIdentifier(image.replaceFirst("\\.[^.]*$", ""), "drawable", getPackageName()));
        // Width and height arrive in density-independent units and are converted to pixels; at
        // density 2.0 a width of 100 becomes 200 pixels, and fractions are cut off by the int
        // cast.
        float density = getResources().getDisplayMetrics().density;
        view.getLayoutParams().width = (int) (width * density);
        view.getLayoutParams().height = (int) (height * density);
        // The layout params were changed in place, so a new layout pass must be requested for the
        // new size to take effect.
        view.requestLayout();
    }

    @Override
    public void setStatusBarColor(String statusbarColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse.
        getWindow().setStatusBarColor(Color.parseColor(statusbarColor));
    }

    @Override
    public void setInvitationCode(String text) {
        text(R.id.login_text).setText(text);
    }

    @Override
    public void setInvitationCodeFont(String[] font) {
        font(R.id.login_text, font);
    }

    @Override
    public void setInvitationCodeColor(InvitadoColor color) {
        text(R.id.login_text).setTextColor(color(color));
    }

    @Override
    public void setInvitationCodeInputFont(String[] font) {
        // The code and email inputs always share font and text colour, so one setter styles both.
        font(R.id.login_codeinput, font);
        font(R.id.login_emailinput, font);
    }

    @Override
    public void setInvitationCodeInputColor(InvitadoColor color) {
        text(R.id.login_codeinput).setTextColor(color(color));
        text(R.id.login_emailinput).setTextColor(color(color));
    }

    @Override
    public void setInvitationCodeInputBorderColor(InvitadoColor color) {
        // The border is drawn 2 pixels wide, in raw pixels that are not scaled by density.
        codeInputBackground.setStroke(2, color(color));
        emailInputBackground.setStroke(2, color(color));
    }

    @Override
    public void setInvitationCodeInputBackgroundColor(InvitadoColor color) {
        codeInputBackground.setColor(color(color));
        emailInputBackground.setColor(color(color));
    }

    @Override
    public void setUnknownInvitationCode(String text) {
        text(R.id.login_error).setText(text);
    }

    @Override
    public void setUnknownCodeFont(String[] font) {
        // The locked-out label shares every style of the unknown-code error label, though its text
        // is set separately in setLockedOutMessage.
        font(R.id.login_error, font);
        font(R.id.lockedOutLabel, font);
    }

    @Override
    public void setUnknownInvitationCodeColor(InvitadoColor color) {
        text(R.id.login_error).setTextColor(color(color));
        text(R.id.lockedOutLabel).setTextColor(color(color));
    }

    @Override
    public void setUnknownInvitationCodeBackgroundColor(InvitadoColor color) {
        text(R.id.login_error).setBackgroundColor(color(color));
        text(R.id.lockedOutLabel).setBackgroundColor(color(color));
    }

    @Override
    public void setLoginButtonText(String text) {
        text(R.id.login_button).setText(text);
    }

    @Override
    public void setLoginButtonFont(String[] font) {
        font(R.id.login_button, font);
    }

    @Override
    public void setLoginButtonTextColor(InvitadoColor color) {
        text(R.id.login_button).setTextColor(color(color));
    }

    @Override
    public void setLoginButtonBackgroundColor(InvitadoColor color) {
        text(R.id.login_button).setBackgroundColor(color(color));
    }

    @Override
    public void setLoginBackgroundColor(InvitadoColor color) {
        findViewById(R.id.login_root).setBackgroundColor(color(color));
    }

    @Override
    public void setNoCodeText(String string) {
        text(R.id.login_no_code).setText(string);
    }

    @Override
    public void setNoCodeFont(String[] font) {
        font(R.id.login_no_code, font);
    }

    @Override
    public void setNoCodeTextColor(InvitadoColor color) {
        text(R.id.login_no_code).setTextColor(color(color));
    }

    @Override
    public void setNoCodeBackgroundColor(InvitadoColor color) {
        text(R.id.login_no_code).setBackgroundColor(color(color));
    }

    @Override
    public void showNoCodeButton(boolean value) {
        // GONE removes the no-code container from the layout entirely, so the views around it
        // close the gap; the button bar below behaves the same way.
        findViewById(R.id.login_no_code_container).setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAbout(String text) {
        text(R.id.login_about).setText(text);
    }

    @Override
    public void setAboutColor(InvitadoColor color) {
        text(R.id.login_about).setTextColor(color(color));
    }

    @Override
    public void setAboutBackgroundColor(InvitadoColor color) {
        text(R.id.login_about).setBackgroundColor(color(color));
    }

    @Override
    public void setDisclaimer(String text) {
        text(R.id.login_disclaimer).setText(text);
    }

    @Override
    public void setDisclaimerColor(InvitadoColor color) {
        text(R.id.login_disclaimer).setTextColor(color(color));
    }

    @Override
    public void setDisclaimerBackgroundColor(InvitadoColor color) {
        text(R.id.login_disclaimer).setBackgroundColor(color(color));
    }

    @Override
    public void setPrivacy(String text) {
        text(R.id.login_privacy).setText(text);
    }

    @Override
    public void setPrivacyColor(InvitadoColor color) {
        text(R.id.login_privacy).setTextColor(color(color));
    }

    @Override
    public void setPrivacyBackgroundColor(InvitadoColor color) {
        text(R.id.login_privacy).setBackgroundColor(color(color));
    }

    @Override
    public void setLockedOutMessage(String message) {
        text(R.id.lockedOutLabel).setText(message);
    }

    @Override
    public void showButtonBar(boolean value) {
        findViewById(R.id.login_buttonbar).setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonBarFont(String[] family) {
        // The three info links share one font; each link's colours are set by its own setters.
        font(R.id.login_about, family);
        font(R.id.login_privacy, family);
        font(R.id.login_disclaimer, family);
    }

    @Override
    public void setButtonBarBackgroundColor(InvitadoColor color) {
        // The bar's background goes on the R.id.info view, not on R.id.login_buttonbar, which
        // showButtonBar toggles.
        findViewById(R.id.info).setBackgroundColor(color(color));
    }

    @Override
    public void setLoading(String label) {
        text(R.id.login_loading).setText(label);
    }

    @Override
    public void setLoadingColor(InvitadoColor color) {
        text(R.id.login_loading).setTextColor(color(color));
    }

    @Override
    public void setOfflineText(String text) {
        text(R.id.login_offline).setText(text);
    }

    @Override
    public void setOfflineLabelFont(String[] font) {
        font(R.id.login_offline, font);
    }

    @Override
    public void setEmailPlaceholder(String label, String[] invitadoFontFamily, InvitadoColor color) {
        // Only the hint text and its colour are applied; the font family argument is not used.
        text(R.id.login_emailinput).setHint(label);
        text(R.id.login_emailinput).setHintTextColor(color(color));
    }

    @Override
    public void setCodePlaceholder(String label, String[] invitadoFontFamily, InvitadoColor color) {
        text(R.id.login_codeinput).setHint(label);
        text(R.id.login_codeinput).setHintTextColor(color(color));
    }

    @Override
    public boolean isTestFlight() {
        // Always false on this platform.
        return false;
    }

    @Override
    public boolean isDebug() {
        // True when the installed app is marked debuggable in its manifest.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
