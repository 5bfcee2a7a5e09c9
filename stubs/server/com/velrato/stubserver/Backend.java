package com.velrato.stubserver;

/**
 * The backend stand-in's state and endpoints (see StubServer for the transport). Each area of the
 * app adds here the endpoints its jobs call.
 */
public class Backend {
	private static Backend instance;

	final StubServer server;

	private Backend(StubServer server) {
		this.server = server;
	}

	/** Starts the server once and registers the endpoints. */
	public static synchronized Backend start() {
		if (instance == null) {
			instance = new Backend(StubServer.start());
		}
		return instance;
	}
}
