/*
 * Checks that BlockCollection.fromJSON rejects an entry whose type no factory knows, with a
 * JSONException naming that type. Every collaborator passed in is null, so the failure comes from
 * the type lookup alone.
 */
package nl.cyrator.logic.pages.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockCollectionTest {

	@Test
	public void anUnknownTypeIsAJsonError() {
		try {
			BlockCollection.fromJSON(new BlockFactoryFactory(null, null, null, null, null, null, null, null, null, null, null),
					new JSONArray("[{type:'noSuchBlock',options:{}}]"));
			fail();
		} catch (JSONException expected) {
			assertEquals("Unknown block type: noSuchBlock", expected.getMessage());
		}
	}
}
