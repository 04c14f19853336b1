/*
 * Carries a delayed block's request and adds per-request values to its parameters at call time, so
 * a later guest or language change shows up in the next request.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

/**
 * URL and parameters a DelayedBlock loads its blocks from.
 */
public class DelayedData {

    private final GuestProvider guestProvider;
    public final String url;
    private final ApiParameters parameters;

    public DelayedData(GuestProvider guestProvider, String expectedType, String url, ApiParameters parameters) {
        this.guestProvider = guestProvider;
        this.url = url;
        this.parameters = parameters;
    }

    public ApiParameters parameters() {
        // Writes guestId and language into the stored parameters; throws when there is no guest.
        parameters.put("guestId", guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));
        // The same ApiParameters instance is returned on every call, so all callers share the keys
        // written by the latest call.
        return parameters;
    }

}
