/*
 * Runs on its own thread to ask the server whether the item with the given alias is checked,
 * posting the alias to searchableListCheck with no query parameters. Only a 200 reply whose JSON
 * has checked set to true changes anything: the view's subscription is then enabled through the
 * handler, not from this thread.
 */
package nl.cyrator.logic.pages.blocks.programItem.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemView;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramItemCheckApiCall extends Thread {

	private final String alias;
	private final ThreadHandler handler;
	/**
	 * Marked weak for j2objc translation, so this thread holds no strong reference to the view.
	 */
	@Weak private final ProgramItemView view;
	
	public ProgramItemCheckApiCall(String alias, ThreadHandler handler, ProgramItemView view){
		this.alias = alias;
		this.handler = handler;
		this.view = view;
	}
	@Override
	public void run(){
		setName("Thread: propgramItem check API call (ID: " + alias + ")");
		ApiResult result;
		ApiParameters parameters = new ApiParameters();
		parameters.put("alias", alias);
		PostApiCall call = new PostApiCall("searchableListCheck",new ApiParameters(), parameters);
		try {
			result = call.call();
			if(result.getStatus() == 200){
				JSONObject json = new JSONObject(result.getContent());
				// getBoolean throws JSONException when checked is missing or not a boolean, and
				// the catch below only prints it.
				if(json.getBoolean("checked")){
					handler.run(new Runnable() {
						@Override
						public void run() {
							view.enableSubscription();
						}
					});
				}
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (OfflineException e) {
		}
	}

}
