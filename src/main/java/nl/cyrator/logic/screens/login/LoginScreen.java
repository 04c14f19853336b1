/*
 * Drives the login screen. It prefetches settings, language, images and theming, styles the screen
 * from those values, starts the login listeners and tracks connectivity to show or hide an offline
 * notice. UI work is posted through a ThreadHandler's run method, while prefetching runs on the
 * caller's thread. The connectivity callbacks and finished use the handler field, which onCreate
 * stores. finished is the LoginPrefetcherFinishedCallBack hook handed to each
 * LoginPrefetcherCallback.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.connectivity.InternetStatusListener;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.screens.login.interfaces.LoginScreenCustomization;
import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.FontPicker;

public class LoginScreen implements InternetStatusListener, LoginPrefetcherFinishedCallBack{

	private final InvitadoLoginCommandFactory factory;
	/**
	 * gotDisconnected sets this and gotConnected clears it. A reconnect after a drop repeats the
	 * image and theming prefetch only while theming is not yet loaded.
	 */
	private boolean disconnected = false;
	private LoginPrefetcherCallback loginPrefetcherCallback;
	/**
	 * Null until onCreate stores it. onDisplay uses its own handler parameter instead.
	 */
	private ThreadHandler handler;

	private final LoginScreenDependencies deps;

	public LoginScreen(LoginScreenDependencies deps, InvitadoLoginCommandFactory factory){
		this.deps = deps;
		this.factory = factory;
	}

	public FontPicker getFontPicker() {
		return deps.fontPicker;
	}

	/**
	 * Posts all its work through the given handler. It registers the three listeners, records a
	 * page view, then tries at most one auto-login.
	 */
	public void onDisplay(final ThreadHandler handler, final LoginScreenCustomization customization){
		handler.run(new Runnable(){

			@Override
			public void run() {
				GuestFactory guestFactory = new GuestFactory(deps.imageProvider);
				// One receiver serves both the login listener and either auto-login below, so
				// every login path reports through it.
				LoginReceiver receiver = new LoginReceiver(deps.guestProvider, guestFactory, deps.registry, factory, handler, deps.cacheDirectory);

				factory.createListenForLoginCommand().listen(receiver);

				factory.createListenForInfoRequestCommand().listen(new InfoRequestReceiver(factory, deps));
				factory.createListenForNewCodeCommand().listen(new NewCodeReceiver(factory));

				deps.analyticsTracker.trackPage("login");

				// For example, autologin true with a non-empty token runs the token login.
				// Autologin false, or an empty token, falls through to the email and code check.
				if(deps.registry.getBoolean("autologin", false) && deps.registry.getString("sessionToken", "").length() > 0){
					factory.createAutoLoginCommand().execute(receiver, deps.registry.getString("sessionToken", ""));
				}
				else if(deps.registry.getString("email", "").length() > 0 && deps.registry.getString("code", "").length() > 0){
					factory.createAutoLoginCommand().execute(receiver, deps.registry.getString("code", ""), deps.registry.getString("email", ""));
					// Removing the email and code after the attempt means they drive only one
					// auto-login. The session token is not touched.
					deps.registry.remove("email");
					deps.registry.remove("code");
				}

			}

		});
	}

	/**
	 * Counts the settings and language fetches first, then the image and theming fetch, and only
	 * then stores the handler and posts the styling work.
	 */
	public void onCreate(final ThreadHandler handler, final LoginScreenCustomization loginScreen) {

		deps.prefetcher.prefetch(new SingleFetcher("settings", Settings.getInstance()));
		deps.prefetcher.prefetch(new SingleFetcher("language", Language.getInstance()));

		prefetch();

		this.handler = handler;

		handler.run(new Runnable() {

			@Override
			public void run() {
				loginScreen.setLoginButtonText(Language.get("login_button"));
				// The width and height settings must be integer strings. Integer.parseInt throws
				// NumberFormatException otherwise, for example for "" or "12px".
				loginScreen.setLoginScreenImage(Settings.get("login_screen_image"), Integer.parseInt(Settings.get("login_screen_image_width")), Integer.parseInt(Settings.get("login_screen_image_height")));
				loginScreen.setInvitationCode(Language.get("invitadion_code"));
				loginScreen.setLoading(Language.get("loading"));
				loginScreen.setNoCodeText(Language.get("no_code"));
				loginScreen.setUnknownInvitationCode(Language.get("invitadion_code_unknown"));
				loginScreen.setLockedOutMessage(Language.get("account_locked"));
				loginScreen.setOfflineText(Language.get("loginscreen_offline"));
				loginScreen.setLoginBackgroundColor(deps.colorPicker.getColor(Settings.get("login_background_color")));
				loginScreen.setUnknownInvitationCodeColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_unknown_color")));
				loginScreen.setUnknownInvitationCodeBackgroundColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_unknown_background_color")));
				loginScreen.setLoadingColor(deps.colorPicker.getColor(Settings.get("login_loading_color")));
				loginScreen.setInvitationCodeColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_color")));
				loginScreen.setInvitationCodeInputColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));
				loginScreen.setInvitationCodeInputBorderColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_border_color")));
				loginScreen.setInvitationCodeInputBackgroundColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_background_color")));
				loginScreen.setLoginButtonTextColor(deps.colorPicker.getColor(Settings.get("login_button_color")));
				loginScreen.setLoginButtonBackgroundColor(deps.colorPicker.getColor(Settings.get("login_button_background_color")));
				loginScreen.setNoCodeTextColor(deps.colorPicker.getColor(Settings.get("login_no_code_color")));
				loginScreen.setNoCodeBackgroundColor(deps.colorPicker.getColor(Settings.get("login_no_code_background_color")));
				loginScreen.setStatusBarColor(Settings.get("login_screen_statusbar_color"));
				// Only the exact string "true" shows the button. "TRUE" or a missing value hides
				// it.
				loginScreen.showNoCodeButton("true".equals(Settings.get("show_nocode_button")));
				if("true".equals(Settings.get("show_login_button_bar"))){
					loginScreen.showButtonBar(true);

					loginScreen.setAbout(Language.get("about"));
					loginScreen.setPrivacy(Language.get("privacy"));
					loginScreen.setDisclaimer(Language.get("disclaimer"));

					loginScreen.setAboutColor(deps.colorPicker.getColor(Settings.get("login_about_color")));
					loginScreen.setDisclaimerColor(deps.colorPicker.getColor(Settings.get("login_disclaimer_color")));
					loginScreen.setPrivacyColor(deps.colorPicker.getColor(Settings.get("login_privacy_color")));

					// A non-null about background setting switches to separate backgrounds for the
					// about, disclaimer and privacy buttons. Otherwise a single button bar
					// background is used.
					if(Settings.get("login_about_background_color") != null){
						loginScreen.setAboutBackgroundColor(deps.colorPicker.getColor(Settings.get("login_about_background_color")));
						loginScreen.setDisclaimerBackgroundColor(deps.colorPicker.getColor(Settings.get("login_disclaimer_background_color")));
						loginScreen.setPrivacyBackgroundColor(deps.colorPicker.getColor(Settings.get("login_privacy_background_color")));
					}
					else{
						loginScreen.setButtonBarBackgroundColor(deps.colorPicker.getColor(Settings.get("login_buttonbar_background_color")));
					}
				}
				else{
					loginScreen.showButtonBar(false);
				}
				// Font settings are comma-separated lists: "A,B" becomes two names.
				loginScreen.setOfflineLabelFont(Settings.get("login_offline_label_font").split(","));
				loginScreen.setUnknownCodeFont(Settings.get("login_unknowncode_font").split(","));
				loginScreen.setInvitationCodeFont(Settings.get("login_invitationcode_font").split(","));
				loginScreen.setInvitationCodeInputFont(Settings.get("login_invitationcodeinput_font").split(","));
				loginScreen.setLoginButtonFont(Settings.get("login_loginbutton_font").split(","));
				loginScreen.setNoCodeFont(Settings.get("login_nocode_font").split(","));
				loginScreen.setButtonBarFont(Settings.get("login_buttonbar_font").split(","));

				// Both placeholders reuse the invitation code font and the input color instead of
				// having settings of their own.
				loginScreen.setEmailPlaceholder(Language.get("login_email_placeholder"), Settings.get("login_invitationcode_font").split(","), deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));
				loginScreen.setCodePlaceholder(Language.get("login_code_placeholder"), Settings.get("login_invitationcode_font").split(","), deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));

			}
		});

		// Registered last, after the handler field is set, so gotConnected and gotDisconnected
		// have a handler to post through.
		InvitadoApplication.getInstance().getInternetMonitor().addInternetStatusListener(this);
	}

	@Override
	public void gotConnected() {
		// The first connected event, with disconnected still false, skips this. So does a
		// reconnect after theming has already loaded.
		if(disconnected && !deps.themingProvider.provide().isLoaded()){
			prefetch();
		}
		disconnected = false;
		handler.run(new Runnable(){

			@Override
			public void run() {
				factory.createOfflineStatusCommand().hide();
			}

		});
	}

	/**
	 * Bundles images and theming into one parallel fetch and gives it a new
	 * LoginPrefetcherCallback sized by the fetcher's count.
	 */
	private void prefetch() {
		ParallelFetcher fetcher = new ParallelFetcher(
				new SingleFetcher("images", deps.imageProvider),
				new SingleFetcher("theming", deps.themingProvider));

		this.loginPrefetcherCallback = new LoginPrefetcherCallback(fetcher.getNumberOfFetchers(), this);

		// The fetch is counted before the new callback is installed, so the callback fires only
		// once this fetch and any earlier ones have finished.
		deps.prefetcher.prefetch(fetcher);
		// exchangeCallback drops any earlier callback that is still waiting without calling it, so
		// only the latest login callback is told when the counts match.
		deps.prefetcher.exchangeCallback(loginPrefetcherCallback);
	}

	@Override
	public void gotDisconnected() {
		// Set before posting, so a later gotConnected knows a drop happened even if the offline
		// notice is not yet displayed.
		disconnected = true;
		handler.run(new Runnable(){

			@Override
			public void run() {
				factory.createOfflineStatusCommand().display();
			}

		});
	}

	/**
	 * Runs when the login prefetch callback reports completion and hides the offline notice on the
	 * handler, the same way gotConnected does.
	 */
	@Override
	public void finished() {
		handler.run(new Runnable(){

			@Override
			public void run() {
				factory.createOfflineStatusCommand().hide();
			}
		});
	}

}
