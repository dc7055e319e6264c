// Stand-in for the app's API server, which can't be had: the JDK's HTTP server on this machine,
// answering the calls that HttpClient makes (form POSTs, JSON replies) and the avatar images, from
// state held in memory and seeded from stubs/data.json. Each user gets a copy of the data file's
// message and follower lists the first time they are asked for.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
	/** The state: the data file, changed by registrations, deletions and reads. */
	public final JsonObject data;
	private final Map<String, JsonObject> lists = new HashMap<>();
	private final HttpServer server;
	private int nextUid = 3000;

	public ApiServer(int port, String dataFile) throws IOException {
		try (Reader in = new FileReader(dataFile, StandardCharsets.UTF_8)) {
			data = new Gson().fromJson(in, JsonObject.class);
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787, "stubs/data.json");
		System.out.println("API server stub on http://localhost:" + server.getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json; charset=utf-8";
		if (path.startsWith("/img/")) {
			body = image(path);
			type = "image/png";
		} else {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2)
					form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			body = answer(path, form).toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JsonObject answer(String path, Map<String, String> form) {
		if (path.equals("/register"))
			return register(form.getOrDefault("nickname", ""), form.getOrDefault("sex", "1"));
		if (path.equals("/find_password"))
			return findPassword(form.getOrDefault("mobile", ""));
		JsonObject user = user("uid", form.get("uid"));
		if (user == null)
			return reply(-1, "请先登录");
		JsonObject own = lists.computeIfAbsent(form.get("uid"), uid -> data.deepCopy());
		JsonArray messages = own.getAsJsonArray("messages");
		JsonArray followers = own.getAsJsonArray("followers");
		switch (path) {
		case "/abilities":
			JsonObject abilities = reply(0, "");
			abilities.addProperty("can_search_online", user.get("member").getAsBoolean());
			return abilities;
		case "/messages":
			JsonObject page = page(messages, form);
			int unread = 0;
			for (JsonElement row : messages)
				unread += count(row);
			page.addProperty("unread_num", unread);
			return page;
		case "/followers":
			// the first row is the follower group, which shows the count in its age
			followers.get(0).getAsJsonObject().addProperty("age", followers.size() - 1);
			JsonObject followerPage = page(followers, form);
			followerPage.addProperty("followers_num", followers.size() - 1);
			return followerPage;
		case "/delete_message":
			return remove(messages, form.get("target"));
		case "/remove_follower":
			return remove(followers, form.get("target"));
		case "/read_all":
			for (JsonElement row : messages)
				row.getAsJsonObject().addProperty("unaccepted_num", 0);
			return reply(0, "");
		default:
			return reply(-1, "未知请求 " + path);
		}
	}

	/** An empty nickname is refused, a banned one forbidden; the data file's auth rule per sex says
	 *  which verification a new user gets: "video", "mobile" or none. */
	private JsonObject register(String nickname, String sex) {
		if (nickname.isEmpty())
			return reply(-1, "昵称不能为空");
		for (JsonElement banned : data.getAsJsonArray("banned")) {
			if (banned.getAsString().equals(nickname)) {
				JsonObject forbidden = reply(-2, "该昵称已被禁止使用，请更新到最新版本");
				forbidden.addProperty("error_url", data.get("update_url").getAsString());
				return forbidden;
			}
		}
		JsonObject user = reply(0, "注册成功");
		user.addProperty("uid", String.valueOf(nextUid++));
		user.addProperty("nickname", nickname);
		user.addProperty("sex", Integer.parseInt(sex));
		user.addProperty("member", false);
		data.getAsJsonArray("users").add(user);
		String auth = data.getAsJsonObject("auth").get(sex).getAsString();
		JsonObject answer = user.deepCopy();
		answer.addProperty("video", auth.equals("video"));
		answer.addProperty("auth", auth.equals("mobile") ? auth : "");
		return answer;
	}

	private JsonObject findPassword(String mobile) {
		if (!mobile.matches("1\\d{10}"))
			return reply(-1, "请输入11位手机号码");
		if (user("mobile", mobile) == null)
			return reply(-1, "");
		return reply(0, "新密码已通过短信发送到 " + mobile.substring(0, 3) + "****" + mobile.substring(7));
	}

	private JsonObject user(String key, String value) {
		for (JsonElement user : data.getAsJsonArray("users")) {
			JsonElement field = user.getAsJsonObject().get(key);
			if (field != null && field.getAsString().equals(value))
				return user.getAsJsonObject();
		}
		return null;
	}

	private JsonObject page(JsonArray rows, Map<String, String> form) {
		int perPage = data.get("per_page").getAsInt();
		int from = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * perPage;
		JsonArray list = new JsonArray();
		for (int i = Math.max(from, 0); i < rows.size() && i < from + perPage; i++)
			list.add(rows.get(i));
		JsonObject page = reply(0, "");
		page.add("list", list);
		page.addProperty("per_page", perPage);
		return page;
	}

	private static int count(JsonElement row) {
		JsonElement unread = row.getAsJsonObject().get("unaccepted_num");
		return unread == null ? 0 : unread.getAsInt();
	}

	private static JsonObject remove(JsonArray rows, String uid) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getAsJsonObject().get("uid").getAsString().equals(uid)) {
				rows.remove(i);
				return reply(0, "");
			}
		}
		return reply(-1, "没有这个用户");
	}

	private static JsonObject reply(int error, String reason) {
		JsonObject reply = new JsonObject();
		reply.addProperty("error", error);
		reply.addProperty("error_reason", reason);
		return reply;
	}

	/** A 48-pixel square in a colour drawn from the image's name. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++)
			for (int x = 0; x < 48; x++)
				image.setRGB(x, y, path.hashCode() & 0xffffff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
