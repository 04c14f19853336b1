package nl.cyrator.logic.pages.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.listTitle.ListTitleView;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock;
import nl.cyrator.logic.pages.contexts.RegularContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockCollectionTest {

	private final BlockFactoryFactory factory = new BlockFactoryFactory(null, null, null, null, null, null, null, null, null, null, null);

	private static JSONArray json(String text) throws JSONException {
		return new JSONArray(text.replace('\'', '"'));
	}

	@Test
	public void fromJsonMakesEachBlockByItsTypeInOrder() throws Exception {
		BlockCollection blocks = BlockCollection.fromJSON(factory, json("[{'type':'listTitle','options':{'title':'A'}},"
				+ "{'type':'wrapper','options':{'blocks':[{'type':'listTitle','options':{'title':'B'}}]}}]"));
		assertEquals(2, blocks.size());
		assertEquals("listTitle", blocks.get(0).getType());
		assertEquals("wrapper", blocks.get(1).getType());
		assertEquals("listTitle", ((WrapperBlock) blocks.get(1)).data.blocks.get(0).getType());
	}

	@Test
	public void anUnknownTypeIsAJsonError() {
		try {
			BlockCollection.fromJSON(factory, json("[{'type':'noSuchBlock','options':{}}]"));
			fail();
		} catch (JSONException expected) {
			assertEquals("Unknown block type: noSuchBlock", expected.getMessage());
		}
	}

	@Test
	public void createContentGivesOneViewPerBlockInOrder() throws Exception {
		final List<Object> shown = new ArrayList<Object>();
		final ViewFactoryFactory.ViewFactory titles = new ViewFactoryFactory.ViewFactory() {
			@Override
			public BlockView createView() {
				return (BlockView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ListTitleView.class },
						(proxy, method, args) -> {
							if (method.getName().equals("showContent"))
								shown.add(args[0]);
							return null;
						});
			}
		};
		ViewFactoryFactory views = (ViewFactoryFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ViewFactoryFactory.class }, (proxy, method, args) -> titles);

		BlockViewCollection content = BlockCollection.fromJSON(factory, json("[{'type':'listTitle','options':{'title':'One'}},"
				+ "{'type':'listTitle','options':{'title':'Two'}}]"))
				.createContent(new RuntimeDependencies(null, views, new RegularContext(), null, null, null));

		assertEquals(2, content.size());
		assertEquals("[One, Two]", shown.toString());
	}
}
