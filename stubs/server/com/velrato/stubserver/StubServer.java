package com.velrato.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, which can't be had here. Plain JDK HTTP server on
 * 127.0.0.1:18080 with in-memory state; every answer is HTTP 200 with the envelope
 * {"errorCode", "message", "result"}. Endpoints are registered by path (see {@link Endpoint}).
 */
public class StubServer implements HttpHandler {
	public static final int PORT = 18080;

	/** One endpoint: reads the request's parameters, returns the envelope's result or throws {@link ApiError}. */
	public interface Endpoint {
		Object handle(Map<String, String> params) throws ApiError;
	}

	/** An answer with a non-zero errorCode. */
	public static class ApiError extends Exception {
		final int code;

		public ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** A result written as it is, without the envelope (for the WeChat stand-in's answers; a byte[] as the bytes of a file). */
	public static class Raw {
		final Object body;

		public Raw(Object body) {
			this.body = body;
		}
	}

	/** A web page, written as text/html without the envelope (the pages the app opens in its WebView). */
	public static class Page {
		final String html;

		public Page(String html) {
			this.html = html;
		}
	}

	private static StubServer instance;

	private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<String, Endpoint>();
	private final Gson gson = new GsonBuilder().serializeNulls().create();
	private HttpServer http;

	/** Starts the server once per class loader and returns it. */
	public static synchronized StubServer start() {
		if (instance == null) {
			StubServer server = new StubServer();
			try {
				server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
			} catch (IOException e) {
				throw new IllegalStateException("port " + PORT + " is taken", e);
			}
			server.http.createContext("/", server);
			server.http.start();
			instance = server;
		}
		return instance;
	}

	/** Registers by path ("/x/json"), or by method and path ("DELETE /x") where one path takes several methods. */
	public void register(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, Object> envelope = new LinkedHashMap<String, Object>();
		try {
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			params.putAll(body.startsWith("{") ? parseJson(body) : parse(body));
			String path = exchange.getRequestURI().getPath();
			Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + path);
			if (endpoint == null) {
				endpoint = endpoints.get(path);
			}
			if (endpoint == null && path.startsWith("/pic/")) {
				send(exchange, "image/png", picture(path));
				return;
			}
			if (endpoint == null) {
				throw new ApiError(404, "没有这个接口");
			}
			Object result;
			synchronized (this) {
				result = endpoint.handle(params);
			}
			if (result instanceof Raw) {
				reply(exchange, ((Raw) result).body);
				return;
			}
			if (result instanceof Page) {
				send(exchange, "text/html; charset=utf-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
				return;
			}
			envelope.put("errorCode", 0);
			envelope.put("message", "");
			envelope.put("result", result);
		} catch (ApiError e) {
			envelope.put("errorCode", e.code);
			envelope.put("message", e.getMessage());
			envelope.put("result", null);
		}
		reply(exchange, envelope);
	}

	private void reply(HttpExchange exchange, Object json) throws IOException {
		if (json instanceof byte[]) {
			send(exchange, "application/octet-stream", (byte[]) json);
		} else {
			send(exchange, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The plain placeholder picture served for a /pic/ path the catalogue names: one solid colour, told apart by the path. */
	private static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int color = Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, color);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Query strings and form bodies alike: a=1&b=2, URL-decoded. */
	static Map<String, String> parse(String query) {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null || query.isEmpty() || query.startsWith("{")) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	/** A JSON object body ({"token": ..., "postID": 1}): its top-level values as strings. */
	static Map<String, String> parseJson(String body) {
		Map<String, String> params = new HashMap<String, String>();
		for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
			params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
		}
		return params;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
