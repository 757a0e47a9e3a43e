// Stands in for the app's server: the accounts and coin rules behind each endpoint, kept in memory.
package com.zaltador.kings.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Request fields are named as in the app's ApiParams; answer fields as in its models. Every
 * method takes the request's fields and answers with the JSON the app reads.
 */
class Rewards {
    static final int DAILY_SPINS = 10;
    static final int SPINS_PER_VIDEO = 5;
    static final int SPIN_VIDEOS_PER_DAY = 3;
    static final int WHEEL_SLOTS = 20;
    static final int COINS_PER_WHEEL_STEP = 4;
    static final int REWARD_VIDEOS_PER_DAY = 5;
    static final int REWARD_VIDEO_COINS = 20;
    static final int WATCHED_VIDEOS_PER_DAY = 10;
    static final int WATCHED_VIDEO_COINS = 10;
    static final int OFFERS_PER_DAY = 3;
    static final int OFFER_COINS = 50;
    static final int TELEGRAM_COINS = 100;
    static final int RATE_COINS = 50;
    static final int CHECK_IN_COINS_PER_DAY = 10;
    static final int VERSION_CODE = 8;
    static final int VIDEO_COUNT = 45;
    /** Wallet ("1" Paytm, "0" PayPal), coins, amount. */
    static final String[][] REDEEM_OPTIONS = {
            {"1", "500", "5"}, {"1", "1000", "10"}, {"1", "2000", "20"}, {"1", "5000", "50"},
            {"0", "1500", "1"}, {"0", "3000", "2"}, {"0", "7500", "5"}};

    private static final String UNKNOWN_USER = "Unknown user, please sign in again.";

    private final String baseUrl;
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    String versionCode = String.valueOf(VERSION_CODE);
    String forceUpdate = "0";

    Rewards(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- home and accounts

    JsonObject homeData(Map<String, String> p) {
        User user = user(p);
        if (user != null && !p.getOrDefault("gcm_id", "").isEmpty()) {
            user.gcmId = p.get("gcm_id");
        }
        String code = user == null ? "" : " Use my code " + user.referralCode + " when you sign up.";
        JsonObject o = new JsonObject();
        o.addProperty("status", "true");
        o.addProperty("share_msg", "Spin the wheel, watch videos and turn coins into cash." + code);
        o.addProperty("rate_us_1", "Enjoying the app? Rate it.");
        o.addProperty("rate_us_2", "Rate it once and get " + RATE_COINS + " coins.");
        o.addProperty("rate_us_3", "Stay on the store page for a few seconds, then come back.");
        o.addProperty("invite_1", "Share your referral code with your friends.");
        o.addProperty("invite_2", "They enter it when they register.");
        o.addProperty("invite_3", ""); // two invite lines: the app hides the empty third
        o.addProperty("help_1", "You get " + DAILY_SPINS + " free spins a day.");
        o.addProperty("help_2", "Each slot of the wheel is worth " + COINS_PER_WHEEL_STEP + " coins more than the one before.");
        o.addProperty("help_3", "A rewarded video gives " + SPINS_PER_VIDEO + " more spins, " + SPIN_VIDEOS_PER_DAY + " times a day.");
        o.addProperty("help_4", "Check in every day of the week for growing rewards.");
        o.addProperty("help_5", "Watching a video to the end gives " + WATCHED_VIDEO_COINS + " coins.");
        o.addProperty("help_6", "Redeem coins from the wallet once your balance covers an option.");
        o.addProperty("help_7", "Withdrawals are paid within 24 to 48 hours.");
        o.addProperty("version_code", versionCode);
        o.addProperty("version_text", "A new version is available. Please update.");
        o.addProperty("force_update", forceUpdate);
        o.addProperty("balance", user == null ? "0" : String.valueOf(user.balance));
        return o;
    }

    JsonObject login(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        String mobile = p.getOrDefault("m_no", "").trim();
        User user;
        if (!email.isEmpty()) {
            if (p.getOrDefault("g_code", "").isEmpty()) {
                return loginRefused("1", "Google sign-in gave no code, please try again.");
            }
            user = find(u -> email.equalsIgnoreCase(u.email));
            if (user == null) {
                return loginRefused("2", "No account for " + email + " yet, please register.");
            }
            user.gCode = p.get("g_code");
        } else {
            user = find(u -> u.mobile.equals(mobile));
            if (mobile.isEmpty() || user == null || !user.password.equals(p.getOrDefault("password", ""))) {
                return loginRefused("1", "Wrong mobile number or password.");
            }
        }
        user.imei = p.getOrDefault("m_imei", user.imei);
        user.imei2 = p.getOrDefault("m_imei2", user.imei2);
        user.gcmId = p.getOrDefault("gcm_id", user.gcmId);
        JsonObject data = new JsonObject();
        data.addProperty("referal_reg", user.referralCode);
        data.addProperty("u_id", user.id);
        data.addProperty("balance", String.valueOf(user.balance));
        JsonObject o = flag("flag", true, "Welcome back, " + user.name + ".");
        o.addProperty("code", "0");
        o.add("data", data);
        return o;
    }

    private JsonObject loginRefused(String code, String message) {
        JsonObject o = flag("flag", false, message);
        o.addProperty("code", code);
        return o;
    }

    JsonObject register(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String mobile = p.getOrDefault("m_no", "").trim();
        String password = p.getOrDefault("password", "");
        String email = p.getOrDefault("email", "").trim();
        String rCode = p.getOrDefault("r_code", "").trim();
        User referrer = rCode.isEmpty() ? null : find(u -> u.referralCode.equalsIgnoreCase(rCode));
        String refusal = null;
        if (name.isEmpty()) {
            refusal = "Please enter your name.";
        } else if (!mobile.matches("[0-9]{10}")) {
            refusal = "Please enter a 10-digit mobile number.";
        } else if (password.isEmpty()) {
            refusal = "Please enter a password.";
        } else if (find(u -> u.mobile.equals(mobile)) != null) {
            refusal = "This mobile number is already registered.";
        } else if (!email.isEmpty() && find(u -> email.equalsIgnoreCase(u.email)) != null) {
            refusal = "This email is already registered.";
        } else if (!rCode.isEmpty() && referrer == null) {
            refusal = "Referral code " + rCode + " does not exist.";
        }
        if (refusal != null) {
            return flag("flag", false, refusal);
        }
        String id = String.valueOf(users.size() + 1);
        String letters = (name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT) + "XXX").substring(0, 3);
        User user = new User(id, name, mobile, password, email, letters + (1000 + users.size() + 1), referrer);
        user.gCode = p.getOrDefault("g_code", "");
        user.imei = p.getOrDefault("m_imei", "");
        user.imei2 = p.getOrDefault("m_imei2", "");
        user.gcmId = p.getOrDefault("gcm_id", "");
        users.add(user);
        if (referrer != null) {
            referrer.news.add(0, name + " joined with your referral code.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("referal_reg", user.referralCode);
        JsonObject o = flag("flag", true, "Welcome, " + name + ".");
        o.add("user_data", data);
        return o;
    }

    // ---- spins

    JsonObject pendingSpin(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        JsonObject o = flag("flag", true, "");
        o.addProperty("spin", String.valueOf(spinsLeft(user)));
        return o;
    }

    JsonObject spin(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        if (spinsLeft(user) <= 0) {
            return flag("flag", false, "No spins left today. Watch a video to get more.");
        }
        int position = random.nextInt(WHEEL_SLOTS) + 1;
        int coins = position * COINS_PER_WHEEL_STEP;
        user.add("spin", today(), 1);
        user.balance += coins;
        JsonObject o = flag("flag", true, "You won " + coins + " coins.");
        o.addProperty("position", String.valueOf(position));
        o.addProperty("spin", String.valueOf(spinsLeft(user)));
        o.addProperty("balance", String.valueOf(user.balance));
        return o;
    }

    JsonObject videoSpin(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        if (user.count("spinVideo", today()) >= SPIN_VIDEOS_PER_DAY) {
            return flag("flag", false, "You have had all of today's video spins. Come back tomorrow.");
        }
        user.add("spinVideo", today(), 1);
        JsonObject o = flag("flag", true, "You got " + SPINS_PER_VIDEO + " more spins.");
        o.addProperty("spin_1", String.valueOf(spinsLeft(user)));
        o.addProperty("balance", String.valueOf(user.balance));
        return o;
    }

    private int spinsLeft(User user) {
        LocalDate today = today();
        return DAILY_SPINS + SPINS_PER_VIDEO * user.count("spinVideo", today) - user.count("spin", today);
    }

    // ---- reward tab videos, watched videos, telegram, rate, offers

    JsonObject checkVideo(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        int left = REWARD_VIDEOS_PER_DAY - user.count("rewardVideo", today());
        if (left <= 0) {
            return flag("flag", false, "You have watched all of today's reward videos. Come back tomorrow.");
        }
        return flag("flag", true, "Watch the full video to earn " + REWARD_VIDEO_COINS + " coins (" + left + " left today).");
    }

    JsonObject submitVideo(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        if (user.count("rewardVideo", today()) >= REWARD_VIDEOS_PER_DAY) {
            return flag("flag", false, "You have watched all of today's reward videos. Come back tomorrow.");
        }
        user.add("rewardVideo", today(), 1);
        user.balance += REWARD_VIDEO_COINS;
        return flag("flag", true, "You earned " + REWARD_VIDEO_COINS + " coins.");
    }

    JsonObject watchVideo(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        if (user.count("watchedVideo", today()) >= WATCHED_VIDEOS_PER_DAY) {
            return flag("status", false, "That was the last rewarded video for today.");
        }
        user.add("watchedVideo", today(), 1);
        return credited(user, WATCHED_VIDEO_COINS, "status", "You earned " + WATCHED_VIDEO_COINS + " coins.");
    }

    JsonObject telegram(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        if (user.telegramClaimed) {
            return flag("status", false, "You have already claimed the Telegram reward.");
        }
        user.telegramClaimed = true;
        return credited(user, TELEGRAM_COINS, "status", "You earned " + TELEGRAM_COINS + " coins for joining Telegram.");
    }

    JsonObject rate(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        if (user.rateClaimed) {
            return flag("flag", false, "You have already claimed the rating reward.");
        }
        user.rateClaimed = true;
        return credited(user, RATE_COINS, "flag", "Thanks for rating! You earned " + RATE_COINS + " coins.");
    }

    /** Adds the coins to the user's balance; the answer carries the new balance. */
    private static JsonObject credited(User user, int coins, String flagName, String message) {
        user.balance += coins;
        JsonObject o = flag(flagName, true, message);
        o.addProperty("balance", String.valueOf(user.balance));
        return o;
    }

    JsonObject checkOffer(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return offerRefused("0", UNKNOWN_USER);
        }
        int done = user.count("offer", today());
        if (done >= OFFERS_PER_DAY) {
            return offerRefused("1", "Today's offers are done. Watch videos to earn more coins.");
        }
        user.openOffer = done % 2 == 0 ? "0" : "1";
        JsonObject o = flag("flag", true, "");
        o.addProperty("code", "0");
        o.addProperty("offer", user.openOffer);
        if (user.openOffer.equals("0")) {
            o.addProperty("desc", "Open the ad and stay on it for more than 30 seconds to earn " + OFFER_COINS + " coins.");
            o.addProperty("help", "Tap Start, open the ad, wait 30 seconds, then come back.");
        } else {
            o.addProperty("desc", "Install the app the ad shows to earn " + OFFER_COINS + " coins.");
            o.addProperty("help", "Tap Start, open the ad and install the app, then come back.");
        }
        return o;
    }

    private JsonObject offerRefused(String code, String message) {
        JsonObject o = flag("flag", false, message);
        o.addProperty("code", code);
        return o;
    }

    JsonObject offerComplete(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        String offer = p.getOrDefault("offer", "");
        String packageName = p.getOrDefault("package_name", "").trim();
        if (user.count("offer", today()) >= OFFERS_PER_DAY) {
            return flag("flag", false, "Today's offers are done.");
        }
        if (user.openOffer == null || !user.openOffer.equals(offer)) {
            return flag("flag", false, "This offer was not started. Open the offer again.");
        }
        if (offer.equals("1")) {
            if (packageName.isEmpty()) {
                return flag("flag", false, "Install the app to complete this offer.");
            }
            if (!user.rewardedPackages.add(packageName)) {
                return flag("flag", false, "This app has already been rewarded.");
            }
        }
        user.openOffer = null;
        user.add("offer", today(), 1);
        user.balance += OFFER_COINS;
        return flag("flag", true, "Offer completed: you earned " + OFFER_COINS + " coins.");
    }

    // ---- check-in

    JsonObject checkInList(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(i + 1));
            d.addProperty("day", day.toString());
            d.addProperty("date", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            d.addProperty("dateday", String.valueOf(day.getDayOfMonth()));
            d.addProperty("datemonth", day.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)));
            d.addProperty("date_ordinal", ordinal(day.getDayOfMonth()));
            d.addProperty("coin", String.valueOf(checkInCoins(day)));
            d.addProperty("remark", "Day " + (i + 1) + ": " + checkInCoins(day) + " coins");
            d.addProperty("status", user.checkIns.contains(day) ? "1" : "0");
            days.add(d);
        }
        JsonObject o = flag("status", true, "");
        o.add("data", days);
        return o;
    }

    JsonObject claimCheckIn(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(p.getOrDefault("day", ""));
        } catch (DateTimeParseException e) {
            return flag("status", false, "Choose a day to check in.");
        }
        if (day.isAfter(today())) {
            return flag("status", false, "This day has not come yet.");
        }
        if (day.isBefore(today())) {
            return flag("status", false, "That day has passed; check in today.");
        }
        if (!user.checkIns.add(day)) {
            return flag("status", false, "You have already checked in today.");
        }
        user.balance += checkInCoins(day);
        return flag("status", true, "Checked in: you earned " + checkInCoins(day) + " coins.");
    }

    private static int checkInCoins(LocalDate day) {
        return CHECK_IN_COINS_PER_DAY * day.getDayOfWeek().getValue();
    }

    private static String ordinal(int n) {
        if (n % 100 >= 11 && n % 100 <= 13) {
            return n + "th";
        }
        switch (n % 10) {
            case 1:
                return n + "st";
            case 2:
                return n + "nd";
            case 3:
                return n + "rd";
            default:
                return n + "th";
        }
    }

    // ---- wallet and withdrawals

    JsonObject wallet(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        JsonArray options = new JsonArray();
        for (String[] option : REDEEM_OPTIONS) {
            JsonObject r = new JsonObject();
            r.addProperty("status", option[0]);
            r.addProperty("coin", option[1]);
            r.addProperty("amount", option[2]);
            options.add(r);
        }
        JsonObject o = flag("flag", true, "");
        o.addProperty("balance", String.valueOf(user.balance));
        o.add("coin_records", options);
        return o;
    }

    void credit(String mobile, int coins) {
        find(u -> u.mobile.equals(mobile)).balance += coins;
    }

    JsonObject withdraw(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        String wallet = p.getOrDefault("status", "");
        String amount = p.getOrDefault("coin", "");
        String mobile = p.getOrDefault("mobile_no", "").trim();
        String email = p.getOrDefault("email", "").trim();
        String[] option = null;
        for (String[] o : REDEEM_OPTIONS) {
            if (o[0].equals(wallet) && o[2].equals(amount)) {
                option = o;
            }
        }
        if (option == null) {
            return flag("flag", false, "Choose a redeem option from the wallet.");
        }
        String walletName = wallet.equals("1") ? "paytm" : "paypal";
        if (!walletName.equalsIgnoreCase(p.getOrDefault("wallet_name", ""))) {
            return flag("flag", false, "That option is paid with " + walletName + ".");
        }
        if (wallet.equals("1") && !mobile.matches("[0-9]{10}")) {
            return flag("flag", false, "Enter the 10-digit mobile number of your Paytm account.");
        }
        if (wallet.equals("0") && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return flag("flag", false, "Enter the email of your PayPal account.");
        }
        int coins = Integer.parseInt(option[1]);
        if (user.balance < coins) {
            return flag("flag", false, "Insufficient balance: this option needs " + coins + " coins.");
        }
        user.balance -= coins;
        JsonObject w = new JsonObject();
        w.addProperty("wallet_status", wallet);
        w.addProperty("coin", amount);
        w.addProperty("email", wallet.equals("0") ? email : "");
        w.addProperty("mobile_no", wallet.equals("1") ? mobile : "");
        w.addProperty("date", "/Date(" + System.currentTimeMillis() + ")/");
        w.addProperty("status", "1");
        user.withdrawals.add(0, w);
        user.news.add(0, "Your " + walletName + " withdrawal of " + amount + " is pending.");
        return flag("flag", true, "Your request has been received. " + coins + " coins were taken from your balance.");
    }

    JsonObject withdrawals(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("flag", false, UNKNOWN_USER);
        }
        JsonArray list = new JsonArray();
        user.withdrawals.forEach(list::add);
        JsonObject o = flag("flag", true, "");
        o.add("data", list);
        return o;
    }

    // ---- videos

    JsonObject videos(Map<String, String> p) {
        int page;
        int limit;
        try {
            page = Integer.parseInt(p.getOrDefault("page", ""));
            limit = Integer.parseInt(p.getOrDefault("limit", ""));
        } catch (NumberFormatException e) {
            page = 0;
            limit = 0;
        }
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        o.addProperty("success", page > 0 && limit > 0);
        for (int n = (page - 1) * limit + 1; page > 0 && limit > 0 && n <= Math.min(page * limit, VIDEO_COUNT); n++) {
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(n));
            v.addProperty("category_id", String.valueOf(n % 3 + 1));
            v.addProperty("image_url", baseUrl + "media/" + n + ".png");
            v.addProperty("video_url", baseUrl + "media/" + n + ".mp4");
            v.addProperty("text_description", "Video " + n);
            list.add(v);
        }
        o.add("data", list);
        return o;
    }

    // ---- news, help, network

    JsonObject news(Map<String, String> p) {
        User user = user(p);
        JsonArray list = new JsonArray();
        for (String text : user == null ? new ArrayList<String>() : user.news) {
            JsonObject n = new JsonObject();
            n.addProperty("news", text);
            list.add(n);
        }
        JsonObject o = flag("flag", true, "");
        o.add("data", list);
        return o;
    }

    JsonObject chatList(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        JsonArray list = new JsonArray();
        for (String[] m : user.helpMessages) {
            JsonObject n = new JsonObject();
            n.addProperty("status", m[0]);
            n.addProperty("message", m[1]);
            list.add(n);
        }
        JsonObject o = flag("status", true, "");
        o.add("data", list);
        return o;
    }

    JsonObject addFeedback(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        String msg = p.getOrDefault("msg", "").trim();
        if (msg.isEmpty()) {
            return flag("status", false, "Please write your question first.");
        }
        user.helpMessages.add(new String[]{"0", msg});
        user.helpMessages.add(new String[]{"1", "Thanks for asking, our team will look into it."});
        user.news.add(0, "Your question was answered in help.");
        return flag("status", true, "Your question has been sent.");
    }

    JsonObject network(Map<String, String> p) {
        User user = user(p);
        if (user == null) {
            return flag("status", false, UNKNOWN_USER);
        }
        JsonArray list = new JsonArray();
        for (User member : users) {
            if (member.referrer == user) {
                JsonObject n = new JsonObject();
                n.addProperty("user_name", member.name);
                n.addProperty("user_count", String.valueOf(users.stream().filter(u -> u.referrer == member).count()));
                list.add(n);
            }
        }
        JsonObject o = flag("status", true, "");
        o.add("data", list);
        return o;
    }

    // ---- helpers

    private User user(Map<String, String> p) {
        String id = p.getOrDefault("u_id", "");
        return find(u -> u.id.equals(id));
    }

    private User find(java.util.function.Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    /** An answer whose success field (named "flag" or "status", as the model reads it) is "true" or "false". */
    private static JsonObject flag(String name, boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(name, String.valueOf(ok));
        o.addProperty("message", message);
        return o;
    }
}
