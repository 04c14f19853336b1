/*
 * Bundle of services the login screen and its receivers share, built once and read through public
 * final fields.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Services the login screen and its receivers use.
 */
public class LoginScreenDependencies {

	/**
	 * Holds login state; LoginApiCallback stores the session token and autologin flag here.
	 */
	public final Registry registry;
	public final AnalyticsTracker analyticsTracker;
	public final GuestProvider guestProvider;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;
	/**
	 * Synchronized Prefetcher, so fetchers may report from their own threads.
	 */
	public final Prefetcher prefetcher;
	/**
	 * Directory handed on to API calls for cached replies, as PassbookProvider does with
	 * GetApiCall.
	 */
	public final String cacheDirectory;
	/**
	 * With fontPicker, turns setting values into colors and fonts.
	 */
	public final ColorPicker colorPicker;
	public final FontPicker fontPicker;

	public LoginScreenDependencies(Registry registry, AnalyticsTracker analyticsTracker, GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider, Prefetcher prefetcher, String cacheDirectory, ColorPicker colorPicker, FontPicker fontPicker) {
		this.registry = registry;
		this.analyticsTracker = analyticsTracker;
		this.guestProvider = guestProvider;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.prefetcher = prefetcher;
		this.cacheDirectory = cacheDirectory;
		this.colorPicker = colorPicker;
		this.fontPicker = fontPicker;
	}
}
