/*
 * Holds a list-title block's heading text and theming class, read by ListTitleBlock.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

public class ListTitleData {

	public final String title;
	public String customClass;

	public ListTitleData(String title, String customClass) {
		this.title = title;
		this.customClass = customClass;
	}

}
