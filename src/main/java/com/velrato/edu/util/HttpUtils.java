/*
 * Sends blocking HTTP requests and returns the response body as a string, or null on failure.
 * requestGet, postJson and postJsonShort use the loopj-based clients, whose failure hook returns
 * the "http_error" sentinel, and map that sentinel or a blank body to null. deleteRequest and
 * postJsonBody build a fresh Apache DefaultHttpClient with 6-second connect and read timeouts,
 * read the body through readStream and shut the client down afterwards. downloadToStream copies a
 * response body in 1 KB chunks into a caller's stream through HttpURLConnection.
 */
package com.velrato.edu.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpUtils {
	/**
	 * Also used as the log tag by both request clients.
	 */
	static final String TAG = HttpUtils.class.getName();

	public static String requestGet(Context context, final String urlStr) {
		String response = null;
		GetRequestClient client = new GetRequestClient();
		client.addHeader("Content-Type", "application/json");
		client.setTimeout(6000);
		response = client.get(urlStr);
		// Callers cannot tell a timeout, an error and an empty body apart, since all of them give
		// null.
		if (StringUtils.isBlank(response) || response.equals("http_error")) { // 可能是timeout
			return null;
		}
		return response;
	}

	/**
	 * 超时时间10000毫秒
	 */
	public static String postJson(Context context, final String urlStr, com.loopj.android.http.RequestParams params) {
		return postJsonWithTimeout(context, urlStr, params, 10000);
	}

	public static String postJsonShort(Context context, final String urlStr, com.loopj.android.http.RequestParams params) {
		return postJsonWithTimeout(context, urlStr, params, 6000);
	}

	private static String postJsonWithTimeout(Context context, final String urlStr,
	                                          com.loopj.android.http.RequestParams params, int timeout) {
		String response;
		PostRequestClient client = new PostRequestClient();
		client.addHeader("Content-Type", "application/json");
		client.setTimeout(timeout);
		response = client.post(urlStr, params);
		if (StringUtils.isBlank(response) || response.equals("http_error")) { // 可能是timeout
			return null;
		}
		return response;
	}

	public static String deleteRequest(String urlStr) {
		String result = null;
		// A new client is built on each call, so no connections or cookies carry over between
		// requests.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		final int timeout_connection = 6000;
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout_connection);
		final int timeout_socket = 6000;
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout_socket);
		HttpDelete httpDelete = new HttpDelete(urlStr);
		httpDelete.addHeader("Content-Type", "text/plain");
		StringBuilder responseBuilder = null;
		try {
			HttpResponse response = httpClient.execute(httpDelete);
			responseBuilder = response.getEntity() == null ? new StringBuilder() : readStream(response.getEntity().getContent());
			// A blank or missing body (e.g. a 204 answer), like any exception, returns null.
			if (!StringUtils.isBlank(responseBuilder.toString())) {
				result = responseBuilder.toString();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after success and after the caught exceptions, releasing the client's connections;
		// the client is not used again.
		httpClient.getConnectionManager().shutdown();
		return result;
	}

	public static String postJsonBody(String urlStr, String jsonBody) {
		String result = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		final int timeout_connection = 6000;
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout_connection);
		final int timeout_socket = 6000;
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout_socket);

		HttpPost httpPost = new HttpPost(urlStr);
		httpPost.addHeader("Content-Type", "application/json");
		StringBuilder responseBuilder = null;
		try {
			// The body is sent as UTF-8, and this constructor is where
			// UnsupportedEncodingException can arise.
			httpPost.setEntity(new StringEntity(jsonBody, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			responseBuilder = response.getEntity() == null ? new StringBuilder() : readStream(response.getEntity().getContent());
			if (!StringUtils.isBlank(responseBuilder.toString())) {
				result = responseBuilder.toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		httpClient.getConnectionManager().shutdown();
		return result;
	}

	private static StringBuilder readStream(InputStream inputStream) throws IOException {
		StringBuilder builder = new StringBuilder();
		// Uses the platform default charset, and readLine drops the line breaks, so a multi-line
		// body comes back joined into one line.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			builder.append(line);
		}
		return builder;
	}

	/**
	 * 下载文件 httpDownloader
	 * @param urlStr  请求地址
	 * @param output  写到缓冲区的outputStream
	 * @return 是否成功
	 */
	public static boolean downloadToStream(String urlStr, OutputStream output) {
		boolean result = false;
		HttpURLConnection uc = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(urlStr);
			int CONNECT_TIMEOUT = 6000;
			int READ_TIMEOUT = 10000;
			uc = (HttpURLConnection) url.openConnection();
			uc.setConnectTimeout(CONNECT_TIMEOUT);
			uc.setReadTimeout(READ_TIMEOUT);
			uc.connect();
			inputStream = uc.getInputStream();
			byte[] buffer = new byte[1024];
			int readLength = 0;
			// read returns -1 at the end of the stream, which ends the loop; each chunk of up to 1
			// KB is written as it is read.
			while ((readLength = inputStream.read(buffer)) > 0) {
				output.write(buffer, 0, readLength);
			}
			// Set only when the whole body was copied; any exception, including
			// HttpURLConnection's IOException for an error status, leaves false.
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				// The caller's output stream is closed here as well, so it cannot be written to
				// after this call.
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
