/*
 * Sends a scanned QR code to the block's configured URL on a background thread and turns the JSON
 * reply into one outcome on the view: open a browser, show a return message, or open a page built
 * from an alias or from inline blocks. The success text is shown through the handler before the
 * request is sent. Any later failure replaces it with the error text, except an invalid session,
 * which is ignored. Every view call goes through runDeps.handler rather than this thread.
 */
package nl.cyrator.logic.pages.blocks.qrscan.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanData;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanApiCall extends Thread {

	private final QRScanDependencies deps;
	private final RuntimeDependencies runDeps;
	private final QRScanData data;
	private final QRScanView view;
	private final String qr;
	
	public QRScanApiCall(QRScanDependencies deps, QRScanData data, RuntimeDependencies runDeps, QRScanView view, String qr){
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
		this.qr = qr;
	}

	@Override
	public void run(){
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				view.showSuccess(data.successText);
			}
		});
		setName("Thread: qrscan API call (Code: " + qr + ")");
		ApiResult result;
		ApiParameters getParam = new ApiParameters();
		// Guest id and language travel as query parameters, while the code itself goes in the POST
		// body.
		getParam.put("guestId", deps.guestProvider.provide().getId());
		getParam.put("language",Settings.get("language"));
		ApiParameters parameters = new ApiParameters();
		parameters.put("qr",qr);
		PostApiCall call = new PostApiCall(data.url,getParam,parameters);
		try {
			result = call.call();
		
			if(result.getStatus() == 200){
					final JSONObject json = new JSONObject(result.getContent());
					Page page = null;
					// A reply without behavior is treated as blocks.
					final String finalBehavior = json.has("behavior") ? json.getString("behavior") : "blocks";

					// Only alias behavior together with an alias key looks up a page. An unknown
					// alias is logged and replaced by a local error page so that a page can still
					// be opened.
					if(json.has("alias") && finalBehavior.equals("alias")){
						page = deps.pageProvider.provide().get(json.getString("alias"));
						if(page==null){
							deps.crashlyticsTracker.log("Alias not found in QRScanPage: ");
							page = new RegularPage("error","Page not found",new BlockCollection(new ContentBlock[0]));
						}
					}
					
					final String finalUrl = json.has("url") && finalBehavior.equals("url") ? json.getString("url") : "";
					final String finalReturnMessage = json.has("returnMessage") ? json.getString("returnMessage") : "";
					String pageTitle = json.has("title") ? json.getString("title") : "";
					// Inline blocks are used unless behavior is alias. Otherwise the alias result
					// is used, which is still null when behavior is not alias.
					final Page finalPage = ((json.has("blocks")) && !finalBehavior.equals("alias")) ? new RegularPage("",pageTitle,BlockCollection.fromJSON(deps.pageProvider.getBlockFactoryFactory(),json.getJSONArray("blocks"))) : page;
					
					// The reply values were copied into final locals above because the anonymous
					// Runnable can only capture final or effectively final variables.
					runDeps.handler.run(new Runnable() {

						@Override
						public void run() {
							if(finalBehavior.equals("url")) {
								view.openBrowser(finalUrl);
								return;
							} 
							if(finalBehavior.equals("return")) {
								view.showReturnMessage(finalReturnMessage);
								return;
							}
							// Alias and every other behavior, including blocks or an unrecognised
							// value, open finalPage.
							if(finalBehavior.equals("alias")) {
								view.openPage(finalPage);
								return;
							} else {
								view.openPage(finalPage);
								return;
							}
						}
					});
			}else{
				runDeps.handler.run(new Runnable() {
					@Override
					public void run() {
						view.showError(data.errorText);
					}
				});
			}
		} catch (ApiCallFailedException e) {
			runDeps.handler.run(new Runnable() {
				@Override
				public void run() {
					view.showError(data.errorText);
				}
			});
		} catch (InvalidApiSessionException e2) {
		} catch (JSONException e) {
			runDeps.handler.run(new Runnable() {
				@Override
				public void run() {
					view.showError(data.errorText);
				}
			});
		} catch (OfflineException e1) {
			runDeps.handler.run(new Runnable() {
				@Override
				public void run() {
					view.showError(data.errorText);
				}
			});
		}
	
	}
}
