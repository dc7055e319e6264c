/*
 * Builds each request's form body on the caller's thread, then connects, writes and parses on one
 * background thread and posts the result through a main-looper Handler. The `uid` field is loaded
 * from SharedPreferences by `afterLogin` and read as each request is built. `saveUser` only writes
 * preferences, so a new uid is used only after `afterLogin` runs again. The public calls differ
 * only in path, reply type and the name/value pairs they pass to `post`.
 */
package com.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.model.bean.RegisterB;
import com.app.model.protocol.AbilitiesB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.UserDetailP;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server calls: each is a form POST to the base URL (the system property server.url,
 * by default this machine's port 8787) and its JSON reply, parsed, goes to the listener on the
 * main thread, or null when the call fails. Calls go one at a time, in the order made, so a
 * change reaches the server before a later reload. The signed-in user's uid goes with every call.
 */
public class HttpClient {
	private final SharedPreferences prefs;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single thread keeps requests serial and in the order they were submitted.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Gson gson = new Gson();
	private String uid;

	public HttpClient(Context context) {
		prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public String url(String path) {
		return URI.create(System.getProperty("server.url", "http://localhost:8787")).resolve(path).toString();
	}

	public void register(RegisterB reg, ResponseListener<UserDetailP> listener) {
		// Null string fields are left out of the form, but `age` is an int, so an unset age is
		// sent as "0".
		post("/register", UserDetailP.class, listener, "nickname", reg.getNickName(), "sex", reg.getSex(),
				"age", reg.getAge(), "birthday", reg.getBirthday(), "province", reg.getProvince(),
				"city", reg.getCity());
	}

	public void getAbilities(ResponseListener<AbilitiesB> listener) {
		post("/abilities", AbilitiesB.class, listener);
	}

	public void findPassword(String mobile, ResponseListener<BaseProtocol> listener) {
		post("/find_password", BaseProtocol.class, listener, "mobile", mobile);
	}

	public void getMessages(int page, ResponseListener<MessageUsersP> listener) {
		post("/messages", MessageUsersP.class, listener, "page", page);
	}

	public void getFollowers(int page, ResponseListener<FollowersP> listener) {
		post("/followers", FollowersP.class, listener, "page", page);
	}

	/** action: delete_message, remove_follower or read_all, on the user target (if any). */
	public void changeList(String action, String target, ResponseListener<BaseProtocol> listener) {
		// The action itself is the path; a null target, as `read_all` passes, is left out of the
		// form.
		post("/" + action, BaseProtocol.class, listener, "target", target);
	}

	/** Remembers the signed-in user, so that a later start finds the account. */
	public void saveUser(UserDetailP user, String password) {
		// `apply` writes in the background, and the in-memory uid is not changed here.
		prefs.edit().putString("uid", user.getUid()).putString("password", password).apply();
	}

	/** Takes up the saved user for the calls that follow; false when there is none. */
	public boolean afterLogin() {
		uid = prefs.getString("uid", null);
		return uid != null;
	}

	private <T> void post(String path, Class<T> type, ResponseListener<T> listener, Object... params) {
		// The uid always leads the body and is empty when none is loaded. Example: uid 7 with
		// params ("page", 2) gives uid=7&page=2.
		StringBuilder form = new StringBuilder("uid=").append(uid == null ? "" : encode(uid));
		// `params` must come in name/value pairs: even indexes are names and odd ones are values.
		for (int i = 0; i < params.length; i += 2) {
			// A null value drops its whole pair; values are URL-encoded as UTF-8.
			if (params[i + 1] != null)
				form.append('&').append(params[i]).append('=').append(encode(String.valueOf(params[i + 1])));
		}
		executor.execute(() -> {
			T reply = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
				// Enabling output makes HttpURLConnection send a POST.
				connection.setDoOutput(true);
				connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
				// `getInputStream` throws for an error status, which lands in the catch and yields
				// null.
				try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
					reply = gson.fromJson(in, type);
				}
			} catch (Exception e) {
				// Any failure, whether of the network or of parsing, ends with a null reply.
				Log.w("HttpClient", path + " failed", e);
			}
			T result = reply;
			// With a null listener the reply is dropped once the request has run.
			if (listener != null)
				mainHandler.post(() -> listener.onResponse(result));
		});
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
