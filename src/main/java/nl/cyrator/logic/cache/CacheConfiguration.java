package nl.cyrator.logic.cache;

/**
 * Tells the logic where it may keep cached files (API answers, images, passes).
 */
public interface CacheConfiguration {
	/**
	 * The absolute path of a writable directory.
	 */
	String directory();
}
