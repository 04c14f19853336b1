/*
 * Holds the app's interface texts for two languages, NL and EN, and returns the text for a key in
 * the language picked from the settings. The first getInstance call fills a static map from
 * language code to a key-to-text map with built-in texts and reads the language setting once. get
 * then looks keys up in that language. As a Prefetchable, prefetch fetches a JSON document through
 * LanguageApiCall and overwrites built-in texts with server values; registerCacheConfiguration
 * must run before it. reset drops the instance, so the next access rebuilds the built-in texts and
 * reads the setting again.
 */
package nl.cyrator.logic.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.api.LanguageApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields, so callers of get never hold an instance; the instance exists
 * mainly so the prefetcher can call prefetch and reset on it.
 */
public class Language implements Prefetchable {
	/**
	 * Null until the first getInstance call and again after reset; a null value is the signal to
	 * rebuild the built-in texts.
	 */
	private static Language instance = null;

	/**
	 * Outer key is the language code ("NL" or "EN"); inner map goes from text key to display text.
	 * It is static and not cleared by reset, but a rebuild replaces both inner maps. prefetch also
	 * replaces them whole, so a reader sees either the old map or the new one, never a
	 * half-updated one.
	 */
	private static Map<String, Map<String, String>> language = new HashMap<String, Map<String, String>>();

	/**
	 * Set only through registerCacheConfiguration; prefetch dereferences it without a check.
	 */
	private static CacheConfiguration cacheConfiguration = null;
	/**
	 * Read once when the instance is built. A later change to the setting has no effect on get
	 * until reset forces a rebuild.
	 */
	private static String currentLanguage = null;

	/**
	 * Lazily builds the singleton with no synchronization. Both language maps and the current
	 * language are set inside the null check, so this work runs once per build.
	 */
	public static Language getInstance() {
		if (Language.instance == null) {
			// The instance is assigned before the maps are filled on purpose. The puts below call
			// getInstance again, and that nested call sees a non-null instance and returns it
			// instead of starting a second build.
			Language.instance = new Language();

			// Built-in Dutch texts. prefetch can only change values for keys listed here; a key
			// the server sends that is absent from this map is ignored.
			Map<String, String> nlMap = new HashMap<String, String>();

			// general
			nlMap.put("login_button", "LOGIN");
			nlMap.put("invitadion_code", "jouw uitnodigingscode");
			nlMap.put("invitadion_code_unknown", "de ingevoerde code is onbekend");
			nlMap.put("account_locked", "dit account is geblokkeerd");
			nlMap.put("loginscreen_offline", "Geen internet verbinding");
			nlMap.put("no_code", "geen code?");
			nlMap.put("loading", "een moment geduld....");
			nlMap.put("about", "over deze app");
			nlMap.put("disclaimer", "disclaimer");
			nlMap.put("privacy", "privacy");
			nlMap.put("login_email_placeholder", "e-mailadres");
			nlMap.put("login_code_placeholder", "inlogcode");
			// The three ContentURL entries hold a content name with a lang query parameter rather
			// than display text. The EN map uses the same names with lang=EN.
			nlMap.put("aboutContentURL", "aboutContent?lang=NL");
			nlMap.put("aboutTitle", "about Sample Events");
			nlMap.put("disclaimerContentURL", "disclaimerContent?lang=NL");
			nlMap.put("disclaimerTitle", "disclaimer");
			nlMap.put("privacyContentURL", "privacyContent?lang=NL");
			nlMap.put("privacyTitle", "privacy");
			nlMap.put("loading_text", "Inhoud synchroniseren");
			nlMap.put("powered-by_text", "P O W E R E D   B Y");

			// feed 
			nlMap.put("feedmessage_select_or_make_photo", "Kies of maak foto");
			nlMap.put("feedmessage_select_photo", "Kies een foto");
			nlMap.put("feedmessage_make_photo", "Maak een foto");
			nlMap.put("feedmessage_cancel_photo", "Annuleren");
			nlMap.put("feedmessage_add_photo", "Foto toevoegen");
			nlMap.put("feedmessage_cancel_message", "Annuleren");
			nlMap.put("feedmessage_place_message", "Plaatsen");
			nlMap.put("feedmessage_page_title", "Bericht plaatsen");
			nlMap.put("feedmessage_message_placeholder", "jouw reactie");
			nlMap.put("feedmessage_success_message", "bericht geplaatst");
			nlMap.put("feedmessage_error_title", "Fout");
			nlMap.put("feedmessage_error_message", "kan het bericht niet plaatsen");
			nlMap.put("feedmessage_back_button", "Terug");
			nlMap.put("commentdetails_success", "reactie geplaatst");
			nlMap.put("commentdetails_error", "reactie kan niet geplaatst worden");

			// ratings
			nlMap.put("ratingSummary.ratingTextSingle", "beoordeling");
			nlMap.put("ratingSummary.ratingTextMultiple", "beoordelingen");
			nlMap.put("ratingSummary.ratingText", "BEOORDEEL DIT ITEM");
			nlMap.put("ratingDetail_cancel_rating", "Annuleren");
			nlMap.put("ratingDetail_place_rating", "Plaatsen");
			nlMap.put("ratingDetail_page_title", "Beoordeling");
			nlMap.put("ratingDetail_message_placeholder", "opmerking(en)");
			nlMap.put("ratingDetail_success_message", "beoordeling geplaatst");
			nlMap.put("ratingDetail_error_message", "beoordeling kon niet worden opgeslagen");

			// chats
			nlMap.put("chatmessage_select_or_make_photo", "Kies of maak foto");
			nlMap.put("chatmessage_select_photo", "Kies een foto");
			nlMap.put("chatmessage_make_photo", "Maak een foto");
			nlMap.put("chatmessage_cancel_photo", "Annuleren");
			nlMap.put("chatmessage_add_photo", "Foto toevoegen");
			nlMap.put("chatmessage_cancel_message", "Annuleren");
			nlMap.put("chatmessage_place_message", "Plaatsen");
			nlMap.put("chatmessage_page_title", "Bericht plaatsen");
			nlMap.put("chatmessage_message_placeholder", "jouw reactie");
			nlMap.put("chatmessage_success_message", "bericht geplaatst");

			// home-panel buttons
			nlMap.put("commentbutton_text", "Reageer");
			nlMap.put("likebutton_text", "Vind ik leuk");

			// notifications
			nlMap.put("feed_new_message", "nieuw bericht");
			nlMap.put("chat_new_message", "nieuwe chat");

			// Profile
			nlMap.put("profile_select_photo", "Kies een foto");
			nlMap.put("profile_make_photo", "Maak een foto");
			nlMap.put("profile_cancel_photo", "Annuleren");
			nlMap.put("profile_edit_photo_title", "Profielfoto bewerken");
			nlMap.put("profile_download_e-ticket", "Download E-Ticket");
			nlMap.put("profile_save_profile", "Profiel opslaan");
			nlMap.put("profile_profile_picture_label", "Profielfoto");
			nlMap.put("profile_profile_error_dialog_title", "Fout");
			// The value starts with a space, so it reads correctly when appended directly after
			// another word.
			nlMap.put("profile_property_required", " is verplicht");
			nlMap.put("profile_property_required_back_button_text", "terug");
			nlMap.put("profile_profile_error_dialog_could_not_save", "Je profiel kan niet worden opgeslagen");
			nlMap.put("profile_profile_error_dialog_could_not_save_back_button_text", "terug");
			nlMap.put("profile_profile_succes_text", "Profiel opgeslagen");
			nlMap.put("profile_screen_title", "Profiel bewerken");
			nlMap.put("profile_show_more_button_text", "Registratie aanpassen");
			
			// passbook download
			nlMap.put("passbook_download_dialog_title", "E-Ticket");
			nlMap.put("passbook_download_dialog_message", "Wil je je E-Ticket downloaden");
			nlMap.put("passbook_download_dialog_yes", "Ja, graag");
			nlMap.put("passbook_download_dialog_later", "Later");
			nlMap.put("passbook_download_dialog_dontaskagain", "Niet meer vragen");
			
			// bluetooth dialog
			nlMap.put("bluetooth_dialog_title", "Bluetooth is uitgeschakeld");
			nlMap.put("bluetooth_dialog_message", "Als je je bluetooth aanzet, ontvang je updates tijdens het event.");
			nlMap.put("bluetooth_dialog_yes", "Ja, ga naar instellingen");
			nlMap.put("bluetooth_dialog_later", "Later");
			nlMap.put("bluetooth_dialog_dontaskagain", "Niet meer vragen");
			
			// toggle dialogs
			nlMap.put("toggle.title.success", "Verwerkt");
			nlMap.put("toggle.title.error", "Fout");
			
			// surveys
			nlMap.put("survey_error_title", "Fout");
			nlMap.put("survey_error_message", "Het antwoord kan niet worden opgeslagen, heb je een actieve internetverbinding?");
			
			// schedule
			nlMap.put("schedulenotification", "Herinneringsmelding?");
			
			// Notifications
			nlMap.put("notification_title", "Melding");
			nlMap.put("notification_ok_button", "OK");
			nlMap.put("notification_cancel_button", "Annuleren");
			
			// Filters
			nlMap.put("chosen_filter_label", "Toegepaste filter(s): ");
			nlMap.put("filterTitle", "FILTEREN");
			nlMap.put("filterButtonText", "TOON RESULTATEN");
			nlMap.put("clearFilterText", "WISSEN");

			// put nlMap into map
			Language.getInstance().language.put("NL", nlMap);

			// Built-in English texts, filled the same way as the Dutch map and stored under "EN".
			Map<String, String> enMap = new HashMap<String, String>();

			// general
			enMap.put("login_button", "LOGIN");
			enMap.put("invitadion_code", "your invitation code");
			enMap.put("invitadion_code_unknown", "unknown invitationcode");
			enMap.put("account_locked", "this account is locked");
			enMap.put("loginscreen_offline", "No internet connection");
			enMap.put("no_code", "no code?");
			enMap.put("loading", "loading...");
			enMap.put("about", "about Sample Events");
			enMap.put("disclaimer", "disclaimer");
			enMap.put("privacy", "privacy");
			enMap.put("login_email_placeholder", "E-mail address");
			enMap.put("login_code_placeholder", "Password");
			enMap.put("aboutContentURL", "aboutContent?lang=EN");
			enMap.put("aboutTitle", "about Sample Events");
			enMap.put("disclaimerContentURL", "disclaimerContent?lang=EN");
			enMap.put("disclaimerTitle", "disclaimer");
			enMap.put("privacyContentURL", "privacyContent?lang=EN");
			enMap.put("privacyTitle", "privacy");
			enMap.put("loading_text", "Synchronizing content");
			enMap.put("powered-by_text", "P O W E R E D   B Y");

			// feed
			enMap.put("feedmessage_select_or_make_photo", "Choose or take picture");
			enMap.put("feedmessage_select_photo", "Choose picture");
			enMap.put("feedmessage_make_photo", "Take picture");
			enMap.put("feedmessage_cancel_photo", "Cancel");
			enMap.put("feedmessage_add_photo", "Add photo");
			enMap.put("feedmessage_cancel_message", "Cancel");
			enMap.put("feedmessage_place_message", "Place");
			enMap.put("feedmessage_page_title", "Post message");
			enMap.put("feedmessage_message_placeholder", "your comment");
			enMap.put("feedmessage_success_message", "message placed");
			enMap.put("feedmessage_error_title", "Post message failed");
			enMap.put("feedmessage_error_message", "Could not place message, do you have an active internet connection?");
			enMap.put("feedmessage_back_button", "Back");
			enMap.put("commentdetails_success", "comment placed");
			enMap.put("commentdetails_error", "comment could not be saved");

			// ratings
			enMap.put("ratingSummary.ratingTextSingle", "rating");
			enMap.put("ratingSummary.ratingTextMultiple", "ratings");
			enMap.put("ratingSummary.ratingText", "RATE THIS ITEM");
			enMap.put("ratingDetail_cancel_rating", "Cancel");
			enMap.put("ratingDetail_place_rating", "Place rating");
			enMap.put("ratingDetail_page_title", "Rate this item");
			enMap.put("ratingDetail_message_placeholder", "remark(s)");
			enMap.put("ratingDetail_success_message", "rating placed");
			enMap.put("ratingDetail_error_message", "rating could not be saved");

			// chats
			enMap.put("chatmessage_select_or_make_photo", "Choose or take picture");
			enMap.put("chatmessage_select_photo", "Choose picture");
			enMap.put("chatmessage_make_photo", "Take picture");
			enMap.put("chatmessage_cancel_photo", "Cancel");
			enMap.put("chatmessage_add_photo", "Add photo");
			enMap.put("chatmessage_cancel_message", "Cancel");
			enMap.put("chatmessage_place_message", "Place");
			enMap.put("chatmessage_page_title", "Post message");
			enMap.put("chatmessage_message_placeholder", "your comment");
			enMap.put("chatmessage_success_message", "message placed");

			// home-panel buttons
			enMap.put("commentbutton_text", "Comment");
			enMap.put("likebutton_text", "Like");

			// notifications
			enMap.put("feed_new_message", "new message");
			enMap.put("chat_new_message", "new chat");

			// profile
			enMap.put("profile_select_photo", "Choose picture");
			enMap.put("profile_make_photo", "Take picture");
			enMap.put("profile_cancel_photo", "Cancel");
			enMap.put("profile_edit_photo_title", "Edit profilepicture");
			enMap.put("profile_download_e-ticket", "Download E-Ticket");
			enMap.put("profile_save_profile", "Save profile");
			enMap.put("profile_profile_picture_label", "Profilepicture");
			enMap.put("profile_profile_error_dialog_title", "Error");
			enMap.put("profile_property_required", " is required");
			enMap.put("profile_property_required_back_button_text", "back");
			enMap.put("profile_profile_error_dialog_could_not_save", "Could not save your profile");
			enMap.put("profile_profile_error_dialog_could_not_save_back_button_text", "back");
			enMap.put("profile_profile_succes_text", "Profile saved");
			enMap.put("profile_screen_title", "Edit Profile");
			enMap.put("profile_show_more_button_text", "Edit Registration");
			
			// passbook download
			enMap.put("passbook_download_dialog_title", "E-Ticket");
			enMap.put("passbook_download_dialog_message", "Would you like to download your E-Ticket");
			enMap.put("passbook_download_dialog_yes", "Yes, please");
			enMap.put("passbook_download_dialog_later", "Later");
			enMap.put("passbook_download_dialog_dontaskagain", "Don't ask again");
			
			// bluetooth dialog
			enMap.put("bluetooth_dialog_title", "Bluetooth is turned off");
			enMap.put("bluetooth_dialog_message", "If you turn on bluetooth, you will receive updates during the event.");
			enMap.put("bluetooth_dialog_yes", "Yes, go to settings");
			enMap.put("bluetooth_dialog_later", "Later");
			enMap.put("bluetooth_dialog_dontaskagain", "Don't ask again");
			
			// surveys
			enMap.put("survey_error_title", "Error");
			enMap.put("survey_error_message", "Could not save your answer, do you have an active internet connection?");
			
			// schedule
			enMap.put("schedulenotification", "Enable notification?");
			
			// Notifications
			enMap.put("notification_title", "Notification");
			enMap.put("notification_ok_button", "OK");
			enMap.put("notification_cancel_button", "Cancel");
			
			// toggle dialogs
			enMap.put("toggle.title.success", "Saved");
			enMap.put("toggle.title.error", "Error");
			
			// Filters
			enMap.put("chosen_filter_label", "Applied filter(s): ");
			enMap.put("filterTitle", "FILTER");
			enMap.put("filterButtonText", "SHOW RESULTS");
			enMap.put("clearFilterText", "CLEAR");

			// put enMap into map
			Language.getInstance().language.put("EN", enMap);
			
			// The lookup in get succeeds only when this setting is exactly "NL" or "EN", matching
			// case. Any other value, null included, makes the outer map return null in get.
			currentLanguage = Settings.get("language");
		}

		return Language.instance;
	}

	/**
	 * Returns the text for key in the current language, building the built-in texts first if
	 * needed. An unknown key returns null. Example: with the setting "EN", get("loading") returns
	 * "loading..." until a prefetch replaces it.
	 */
	public static String get(String key) {
		return Language.getInstance().language.get(currentLanguage).get(key);
	}

	/**
	 * Must be called before prefetch, because prefetch reads the directory from this
	 * configuration.
	 */
	public static void registerCacheConfiguration(CacheConfiguration cacheConfiguration) {
		Language.cacheConfiguration = cacheConfiguration;
	}

	/**
	 * After this call, the next getInstance puts fresh built-in maps into the static map,
	 * replacing any texts that prefetch loaded, and reads the language setting again.
	 */
	@Override
	public void reset() {
		Language.instance = null;
	}

	/**
	 * Submits the API call to the shared executor but then blocks on the future, so this method
	 * returns only after the fetch has finished or failed. The callback is finished in every case.
	 */
	@Override
	public void prefetch(PrefetchableCallback callback) {
		// Throws NullPointerException if registerCacheConfiguration was never called. That
		// exception is not caught below, but the finally block still finishes the callback before
		// it propagates.
		Future<String> jsonLanguage = InvitadoApplication.executors.submit(new LanguageApiCall(Language.cacheConfiguration.directory()));
		try {
			JSONObject jsonObject = new JSONObject(jsonLanguage.get());

			// overwrite the built-in texts with the server values for every known language and key
			for (String lang : new HashSet<String>(Language.getInstance().language.keySet())) {
				if (jsonObject.has(lang)) {
					JSONObject jsonObjectLang = jsonObject.getJSONObject(lang);

					// Edits go to a copy, and the copy is swapped in only after every key has been
					// handled. If reading one key throws, that language keeps its old texts.
					Map<String, String> langMap = new HashMap<String, String>(Language.getInstance().language.get(lang));

					// Only keys that already exist for this language get new values; keys missing
					// from the server object keep their built-in text.
					for (String key : new HashSet<String>(Language.getInstance().language.get(lang).keySet())) {
						if (jsonObjectLang.has(key)) {							
							langMap.put(key, jsonObjectLang.getString(key));
 						}
					}

					// Replaces the whole inner map at once. Languages handled before a later
					// exception keep their new texts, so a failure partway can leave one language
					// updated and the other not.
					Language.getInstance().language.put(lang, langMap);
				}
			}
		} catch (JSONException e) {
			// Malformed JSON or a failed read stops the update; texts already swapped in stay, and
			// the rest keep their current values.
			e.printStackTrace();
		} catch (InterruptedException e) {
			// An interrupt while waiting for the future is only logged; the thread's interrupt
			// flag is not restored here.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} finally {
			// Runs after success and after every caught or uncaught failure, so the prefetcher is
			// always told this step is done.
			callback.finish();
		}
	}
}
