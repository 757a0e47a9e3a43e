// Stands in for the app's server: an account and what it has earned, claimed and asked for.
package com.zaltador.kings.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class User {
    final String id;
    final String name;
    final String mobile;
    final String password;
    final String email;
    final String referralCode;
    /** The user whose referral code this one registered with, or null. */
    final User referrer;
    String gCode;
    String imei;
    String imei2;
    String gcmId;
    int balance;
    boolean telegramClaimed;
    boolean rateClaimed;
    /** The offer handed out by the last check, "0" or "1", until it is completed. */
    String openOffer;
    final Set<LocalDate> checkIns = new HashSet<>();
    final Set<String> rewardedPackages = new HashSet<>();
    /** Newest first. */
    final List<JsonObject> withdrawals = new ArrayList<>();
    /** Help messages in the order they were written: status "0" a question, "1" a reply. */
    final List<String[]> helpMessages = new ArrayList<>();
    /** Newest first. */
    final List<String> news = new ArrayList<>();
    private final Map<String, Integer> dailyCounts = new HashMap<>();

    User(String id, String name, String mobile, String password, String email, String referralCode, User referrer) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.password = password;
        this.email = email;
        this.referralCode = referralCode;
        this.referrer = referrer;
    }

    /** How many times the thing named has happened on that day. */
    int count(String what, LocalDate day) {
        return dailyCounts.getOrDefault(what + "@" + day, 0);
    }

    void add(String what, LocalDate day, int amount) {
        dailyCounts.merge(what + "@" + day, amount, Integer::sum);
    }
}
