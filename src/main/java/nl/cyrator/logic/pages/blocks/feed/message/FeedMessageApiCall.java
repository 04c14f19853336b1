/*
 * Posts one feed message on its own thread. run reports loading to the listener, builds multipart
 * fields from the message, optional photo, guest details and settings, and sends them to url plus
 * "/" plus the feed id, with guestId as a query parameter. Only a 201 response counts as success;
 * after the listener hears it, a FeedNewMessageMessage for this feed goes out on the message bus.
 * Every other outcome ends in onPlacementError.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.MultipartPostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.feed.message.messages.FeedNewMessageMessage;
import nl.cyrator.logic.settings.Settings;

public class FeedMessageApiCall extends Thread {

    private final MessageBus messageBus;
    private final int feedId;
    private final String url;
    private final Guest guest;
    private final String message;
    private final OnFeedMessageStatusListener listener;
    private final Image photo;

    public FeedMessageApiCall(MessageBus messageBus,
                              int feedId,
                              String url,
                              Guest guest,
                              String message,
                              Image photo,
                              OnFeedMessageStatusListener listener) {
        this.messageBus = messageBus;
        this.feedId = feedId;
        this.url = url;
        this.guest = guest;
        this.message = message;
        this.photo = photo;
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.onPlacementLoading();
        ApiParameters parameters = new ApiParameters();
        // Holds the URL parameters.
        ApiParameters query = new ApiParameters();

        query.put("guestId", guest.getId());
        // An empty message is left out, so a post with only a photo sends no message field.
        if (!message.isEmpty()) {
            parameters.put("message", message);
        }
        if (photo != null) {
            parameters.put("photo", photo);
        }
        // Settings are read on every call to decide which guest properties supply the name and
        // company.
        parameters.put("name", guest.getValue(Settings.get("name_property")));
        parameters.put("company", guest.getValue(Settings.get("company_property")));
        parameters.put("guestId", guest.getId());
        parameters.put("language", Settings.get("language"));
        parameters.put("profilePhoto", guest.getProfileImage());

        // For feedId 12 and url U, the request goes to U/12.
        MultipartPostApiCall apicall = new MultipartPostApiCall(url + "/" + feedId, query, parameters);

        try {
            ApiResult result = apicall.call();

            if (result.getStatus() == 201) {
                listener.onPlacementSuccessful();
                messageBus.sendMessage(new FeedNewMessageMessage(feedId));
            } else if (result.getStatus() == ApiCall.INVALID_SESSION_STATUS) {
                // This is thrown inside the try so that the catch below turns an invalid session
                // into onPlacementError, like any other failure.
                throw new InvalidApiSessionException();
            } else {
                listener.onPlacementError();
            }
        } catch (ApiCallFailedException exception) {
            exception.printStackTrace();
            listener.onPlacementError();
        } catch (InvalidApiSessionException | OfflineException exception) {
            listener.onPlacementError();
        }
    }
}
