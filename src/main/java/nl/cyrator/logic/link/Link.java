package nl.cyrator.logic.link;

import java.util.ArrayList;
import java.util.List;

public class Link {

	private final List<String> endpoints = new ArrayList<String>();

	public void addEndpoint(String uri) {
		endpoints.add(uri);
	}

	public List<String> getEndpoints() {
		return endpoints;
	}

}
