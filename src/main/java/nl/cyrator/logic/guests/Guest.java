/*
 * Holds one guest's property values, profile image reference and numeric id. Property reads and
 * writes go through the wrapped PropertyMap. getProfileImage asks the injected ImageProvider to
 * load the stored image string at 128 by 128.
 */
package nl.cyrator.logic.guests;

import java.io.Serializable;
import java.util.Set;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;

public class Guest implements Serializable {

	private static final long serialVersionUID = -7849599143931584392L;

	private PropertyMap values;

	/**
	 * Marked transient, so it is not written when the guest is serialized, and a deserialized
	 * Guest has this field null.
	 */
	private final transient ImageProvider imageProvider;
	private String profileImage;
	private Integer id;

	public Guest(ImageProvider imageProvider, PropertyMap values, String profileImage, Integer id) {
		this.values = values;
		this.imageProvider = imageProvider;
		this.profileImage = profileImage;
		this.id = id;
	}

	/**
	 * Copies the property map and the profile image string, but shares the image provider and the
	 * id object.
	 */
	public Guest copyGuest() {
		return new Guest(imageProvider, values.copyPropertyMap(), new String(
				profileImage), id);
	}

	public String getValue(String key) {
		return values.get(key).getValue();
	}

	public void setValue(String key, String value) {
		values.set(key, value);
	}

	public Property getProperty(String key) {
		return values.get(key);
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public Image getProfileImage() {
		return imageProvider.provide(profileImage, 128, 128);
	}

	public String getProfileImageString() {
		return profileImage;
	}

	public String getId() {
		return id.toString();
	}

	public Integer getIdAsInt() {
		return id;
	}
}
