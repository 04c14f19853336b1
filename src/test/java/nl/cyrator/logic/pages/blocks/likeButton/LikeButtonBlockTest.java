/*
 * Checks that tapping the like button swaps its icon drawable and sends the new state to the stub.
 * The stub records that state in its "likes" map under the key "1:photo-7". A second tap must
 * record false under the same key.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import static org.junit.Assert.assertNotSame;

import java.util.Map;

import android.view.View;
import android.widget.ImageView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonBlockTest {

	@Test
	public void tapFlipsIconAndSendsStatus() throws Exception {
		View view = new PageBlockHarness().show("{type:'likeButton',options:{id:'photo-7',likedIcon:'like_on.png',unlikedIcon:'like_off.png'}}");
		ImageView icon = (ImageView) view.findViewById(R.id.likeButtonIcon);
		// assertNotSame compares object identity, so any new drawable object passes the check.
		Object unliked = icon.getDrawable();
		icon.performClick();
		assertNotSame(unliked, icon.getDrawable());
		// The null check comes first because the "likes" map only exists in the stub's state after
		// the first like has arrived.
		TestSupport.waitFor(() -> StubServer.state.get("likes") != null
				&& Boolean.TRUE.equals(((Map<?, ?>) StubServer.state.get("likes")).get("1:photo-7")));
		icon.performClick();
		TestSupport.waitFor(() -> Boolean.FALSE.equals(((Map<?, ?>) StubServer.state.get("likes")).get("1:photo-7")));
	}
}
