/*
 * Callback type that HttpClient's `post` calls through its main-thread Handler, with null standing
 * for any failure.
 */
package com.app.core;

/** Gets the parsed reply of one server call on the main thread, or null when the call failed. */
public interface ResponseListener<T> {
	void onResponse(T obj);
}
