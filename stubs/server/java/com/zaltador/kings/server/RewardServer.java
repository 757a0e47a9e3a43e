// Stands in for the app's own server and its Firebase database nodes "Value" and "API", on the JDK's HTTP server.
package com.zaltador.kings.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves, on 127.0.0.1 and the port given:
 * GET /Value.json and /API.json, the database nodes the app reads at start (so the database URL is
 * this server's base URL); each endpoint path of the "API" node plus Home/Full_Screen_Video, which
 * take their fields as a form body (POST) or a query string; and /media/N.png and /media/N.mp4, the
 * image and video of video N.
 */
public class RewardServer {
    private static final Pattern MEDIA = Pattern.compile("media/([0-9]+)\\.(png|mp4)");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String baseUrl;
    private final Rewards rewards;
    private final Map<String, String> valueNode = new LinkedHashMap<>();
    private final Map<String, String> apiNode = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();

    private RewardServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        rewards = new Rewards(baseUrl);

        valueNode.put("app_id", "local-app-id");
        valueNode.put("banner", "local-banner");
        valueNode.put("blockbanner", "local-blockbanner");
        valueNode.put("full", "local-interstitial");
        valueNode.put("native", "local-native");
        valueNode.put("video", "local-rewarded-video");
        valueNode.put("sec", "5");

        apiNode.put("url", baseUrl);
        endpoint("HomeData", "Home/Home_Data", rewards::homeData);
        endpoint("auth", "Home/Login", rewards::login);
        endpoint("register", "Home/Register", rewards::register);
        endpoint("CheckVideo", "Home/Check_Video", rewards::checkVideo);
        endpoint("SubmitVideo", "Home/Submit_Video", rewards::submitVideo);
        endpoint("PlayVideo", "Home/Play_Video", rewards::videoSpin);
        endpoint("PlaySpin", "Home/Play_Spin", rewards::spin);
        endpoint("PendingSpin", "Home/Pending_Spin", rewards::pendingSpin);
        endpoint("RedeemArray", "Home/Redeem_Array", rewards::wallet);
        endpoint("WithdrawalCoin", "Home/Withdrawal_Coin", rewards::withdraw);
        endpoint("withdrawalArray", "Home/Withdrawal_Array", rewards::withdrawals);
        endpoint("checkin", "Home/Checkin", rewards::checkInList);
        endpoint("claimcheckin", "Home/Claim_Checkin", rewards::claimCheckIn);
        endpoint("CheckOffer", "Home/Check_Offer", rewards::checkOffer);
        endpoint("OfferComplete", "Home/Offer_Complete", rewards::offerComplete);
        endpoint("WatchVideo", "Home/Watch_Video", rewards::watchVideo);
        endpoint("telegram", "Home/Telegram", rewards::telegram);
        endpoint("RateUs", "Home/Rate_Us", rewards::rate);
        endpoint("Network", "Home/Network", rewards::network);
        endpoint("ChatList", "Home/Chat_List", rewards::chatList);
        endpoint("AddFeedback", "Home/Add_Feedback", rewards::addFeedback);
        endpoint("News", "Home/News", rewards::news);
        endpoints.put("Home/Full_Screen_Video", rewards::videos);
        apiNode.put("app_size", "1024");
        apiNode.put("max_click", "5");
        apiNode.put("t_link", "https://t.me/example_rewards_channel");
        apiNode.put("t_text", "Join our Telegram channel and stay there a few seconds to earn "
                + Rewards.TELEGRAM_COINS + " coins.");
        apiNode.put(" version_code", String.valueOf(Rewards.VERSION_CODE));
        apiNode.put(" version_text", "A new version is available. Please update.");
        apiNode.put(" force_update", "0");

        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    private void endpoint(String key, String path, Function<Map<String, String>, JsonObject> handler) {
        apiNode.put(key, path);
        endpoints.put(path, handler);
    }

    /** Starts a server on the port given, or on a free one for 0. */
    public static RewardServer start(int port) throws IOException {
        RewardServer server = new RewardServer(port);
        server.http.start();
        return server;
    }

    /** The server's base URL, "http://127.0.0.1:PORT/": the API node's url and the database URL. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Sets an ad unit id of the "Value" node; an empty one is an ad that never loads. */
    public void setAdUnit(String key, String unitId) {
        valueNode.put(key, unitId);
    }

    /** Publishes a version code of the app, forced ("1") or not ("0"), as the home data tells it. */
    public void publishVersion(String versionCode, String forceUpdate) {
        synchronized (rewards) {
            rewards.versionCode = versionCode;
            rewards.forceUpdate = forceUpdate;
        }
    }

    /** Adds coins to the balance of the user with that mobile number. */
    public void credit(String mobile, int coins) {
        synchronized (rewards) {
            rewards.credit(mobile, coins);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: RewardServer PORT");
            System.exit(2);
        }
        RewardServer server = start(Integer.parseInt(args[0]));
        System.out.println("Server replacement at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Matcher media = MEDIA.matcher(path);
            if (path.equals("Value.json")) {
                send(exchange, 200, "application/json; charset=utf-8", json(valueNode));
            } else if (path.equals("API.json")) {
                send(exchange, 200, "application/json; charset=utf-8", json(apiNode));
            } else if (endpoints.containsKey(path)) {
                JsonObject answer;
                synchronized (rewards) {
                    answer = endpoints.get(path).apply(fields(exchange));
                }
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (media.matches() && Integer.parseInt(media.group(1)) >= 1
                    && Integer.parseInt(media.group(1)) <= Rewards.VIDEO_COUNT) {
                int n = Integer.parseInt(media.group(1));
                if (media.group(2).equals("png")) {
                    send(exchange, 200, "image/png", thumbnail(n));
                } else {
                    send(exchange, 200, "video/mp4", video(n));
                }
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("message", "No such endpoint: /" + path);
                send(exchange, 404, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] json(Map<String, String> node) {
        JsonObject o = new JsonObject();
        node.forEach(o::addProperty);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The query string's fields, then the form body's. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        return fields;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x9 PNG in a colour of its own for each video. */
    private static byte[] thumbnail(int n) {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 0.137f) % 1f, 0.6f, 0.9f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * A minimal MP4 file: an "ftyp" box and a "moov" box holding only its "mvhd" header, with a
     * duration of n seconds and no tracks.
     */
    private static byte[] video(int n) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);            // version and flags
            out.writeInt(0);            // creation time
            out.writeInt(0);            // modification time
            out.writeInt(1000);         // time scale: units per second
            out.writeInt(1000 * n);     // duration
            out.writeInt(0x00010000);   // rate 1.0
            out.writeShort(0x0100);     // volume 1.0
            out.write(new byte[10]);    // reserved
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int m : matrix) {
                out.writeInt(m);
            }
            out.write(new byte[24]);    // pre-defined
            out.writeInt(1);            // next track id
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
