package nl.cyrator.logic.cache;

public interface CacheConfiguration {
	String directory();
}
