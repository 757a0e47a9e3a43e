/*
 * Keeps the app's persistent settings and cached server data in a single private SharedPreferences
 * file named "Appcontroller". Every accessor reaches that file through getPrefs. Each setter
 * writes one key and commits it synchronously, and its getter reads the same key back with a fixed
 * default. The ad-click keys (date, click count and maximum clicks) also feed UiHelper, which
 * resets and checks the daily ad limit from them. The values are stored as plain strings, longs or
 * ints and are never parsed here, so callers decide what they mean.
 */
package com.zaltador.kings.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltador.kings.Appcontroller;

public class AppPrefs {
    /**
     * Each string below is the literal name a value is stored under. Renaming one leaves the
     * values already written under the old name unreachable, and its getter then returns the
     * default.
     */
    private static final String tTextKey = "t_text";
    private static final String rateUsKey = "RateUs";
    private static final String telegramTimerKey = "TelegramTimer";
    private static final String rateusTimerKey = "RateusTimer";
    private static final String checkVideoKey = "CheckVideo";
    private static final String submitVideoKey = "SubmitVideo";
    private static final String checkinKey = "checkin";
    private static final String claimCheckinKey = "claimcheckin";
    /**
     * These four keys begin with a space. They must stay exactly as written for values that are
     * already stored to be found again.
     */
    private static final String versionCodeKey = " version_code";
    private static final String versionTextKey = " version_text";
    private static final String forceUpdateKey = " force_update";
    private static final String appNameKey = " name";
    private static final String userInfoKey = "userinfo";
    private static final String uIdKey = "u_id";
    private static final String gcmIdKey = "gcm_id";
    /**
     * The timer keys hold longs written with putLong. SharedPreferences throws ClassCastException
     * if a key is read back with a different type, so each key must keep one type across all its
     * setters and getters.
     */
    private static final String timerKey = "timer";
    private static final String appSizeKey = "AppSize";
    /**
     * These two keys hold ints. UiHelper.updateAdLimit compares the stored click count against the
     * stored maximum.
     */
    private static final String cClickKey = "CClick";
    /**
     * This key holds the yyyyMMdd string that UiHelper.resetDailyCounterIfNeeded writes when the
     * day changes and compares against on each call.
     */
    private static final String dateKey = "date";
    private static final String maxAdClickKey = "MaxAdClick";
    private static final String checkOfferKey = "CheckOffer";
    private static final String offerCompleteKey = "OfferComplete";
    private static final String shareMsgKey = "share_msg";
    private static final String rateUs1Key = "rate_us_1";
    private static final String rateUs2Key = "rate_us_2";
    private static final String rateUs3Key = "rate_us_3";
    private static final String appIdKey = "appid";
    private static final String invite1Key = "invite_1";
    private static final String invite2Key = "invite_2";
    private static final String invite3Key = "invite_3";
    private static final String help1Key = "help_1";
    private static final String help2Key = "help_2";
    private static final String help3Key = "help_3";
    private static final String help4Key = "help_4";
    private static final String help5Key = "help_5";
    private static final String help6Key = "help_6";
    private static final String help7Key = "help_7";
    private static final String adbKey = "adb";
    private static final String adbBuKey = "adb_bu";
    private static final String adfKey = "adf";
    private static final String adnKey = "adn";
    private static final String urlKey = "url";
    private static final String authKey = "auth";
    private static final String registerKey = "register";
    private static final String redeemArrayKey = "RedeemArray";
    private static final String withdrawalCoinKey = "WithdrawalCoin";
    private static final String withdrawalArrayKey = "withdrawalArray";
    private static final String watchVideoKey = "WatchVideo";
    private static final String homeDataKey = "HomeData";
    private static final String balanceKey = "balance";
    private static final String videoKey = "video";
    private static final String secKey = "sec";
    private static final String pendingSpinKey = "PendingSpin";
    private static final String playVideoKey = "playvideo";
    private static final String playSpinKey = "PlaySpin";
    private static final String referalRegKey = "Referal_Reg";
    private static final String chatListKey = "ChatList";
    private static final String addFeedbackKey = "AddFeedback";
    private static final String newsKey = "News";
    private static final String networkKey = "Network";
    private static final String telegramKey = "telegram";
    private static final String tLinkKey = "t_link";

    /**
     * Every accessor goes through this lookup, so all values share the one private file under the
     * name "Appcontroller". The context is the one returned by
     * Appcontroller.getOrCreateInstance().
     */
    private static SharedPreferences getPrefs() {
        return Appcontroller.getOrCreateInstance().getSharedPreferences("Appcontroller", Context.MODE_PRIVATE);
    }

    /**
     * commit() writes to storage before it returns, so the calling thread waits for the write. Its
     * boolean success result is dropped here, as in every setter except setUserInfo.
     */
    public static void setReferalReg(String referalReg) {
        getPrefs().edit().putString(referalRegKey, referalReg).commit();
    }

    /**
     * This reads telegramKey, which setTelegram writes further down. It returns an empty string
     * until that setter has run.
     */
    public static String getTelegram() {
        return getPrefs().getString(telegramKey, "");
    }

    public static void setAppName(String appName) {
        getPrefs().edit().putString(appNameKey, appName).commit();
    }

    public static String getAppName() {
        return getPrefs().getString(appNameKey, "");
    }

    /**
     * The force-update flag is kept as a raw string with no parsing. An empty string means it was
     * never stored.
     */
    public static void setForceUpdate(String forceUpdate) {
        getPrefs().edit().putString(forceUpdateKey, forceUpdate).commit();
    }

    public static String getForceUpdate() {
        return getPrefs().getString(forceUpdateKey, "");
    }

    public static void setVersionText(String versionText) {
        getPrefs().edit().putString(versionTextKey, versionText).commit();
    }

    public static String getVersionText() {
        return getPrefs().getString(versionTextKey, "");
    }

    /**
     * The version code is stored as a string, not a number, so comparing it with the installed
     * version is the caller's job.
     */
    public static void setVersionCode(String versionCode) {
        getPrefs().edit().putString(versionCodeKey, versionCode).commit();
    }

    public static String getVersionCode() {
        return getPrefs().getString(versionCodeKey, "");
    }

    /**
     * The check-in keys are separate entries. Setting one does not change the other.
     */
    public static void setClaimCheckin(String claimCheckin) {
        getPrefs().edit().putString(claimCheckinKey, claimCheckin).commit();
    }

    public static String getClaimCheckin() {
        return getPrefs().getString(claimCheckinKey, "");
    }

    public static void setCheckin(String checkin) {
        getPrefs().edit().putString(checkinKey, checkin).commit();
    }

    public static String getCheckin() {
        return getPrefs().getString(checkinKey, "");
    }

    public static void setSubmitVideo(String submitVideo) {
        getPrefs().edit().putString(submitVideoKey, submitVideo).commit();
    }

    public static String getSubmitVideo() {
        return getPrefs().getString(submitVideoKey, "");
    }

    public static void setCheckVideo(String checkVideo) {
        getPrefs().edit().putString(checkVideoKey, checkVideo).commit();
    }

    public static String getCheckVideo() {
        return getPrefs().getString(checkVideoKey, "");
    }

    /**
     * This timer and the telegram timer below are longs. Each getter returns 0 until a value has
     * been stored.
     */
    public static void setRateusTimer(long rateusTimer) {
        getPrefs().edit().putLong(rateusTimerKey, rateusTimer).commit();
    }

    public static long getRateusTimer() {
        return getPrefs().getLong(rateusTimerKey, 0);
    }

    public static void setTelegramTimer(long telegramTimer) {
        getPrefs().edit().putLong(telegramTimerKey, telegramTimer).commit();
    }

    public static long getTelegramTimer() {
        return getPrefs().getLong(telegramTimerKey, 0);
    }

    public static void setRateUs(String rateUs) {
        getPrefs().edit().putString(rateUsKey, rateUs).commit();
    }

    public static String getRateUs() {
        return getPrefs().getString(rateUsKey, "");
    }

    /**
     * The link and the text use their own keys (t_link, t_text), separate from the telegram key
     * read by getTelegram.
     */
    public static void setTLink(String telegramLink) {
        getPrefs().edit().putString(tLinkKey, telegramLink).commit();
    }

    public static String getTLink() {
        return getPrefs().getString(tLinkKey, "");
    }

    public static void setTText(String telegramText) {
        getPrefs().edit().putString(tTextKey, telegramText).commit();
    }

    public static String getTText() {
        return getPrefs().getString(tTextKey, "");
    }

    public static void setTelegram(String telegram) {
        getPrefs().edit().putString(telegramKey, telegram).commit();
    }

    public static String getReferalReg() {
        return getPrefs().getString(referalRegKey, "");
    }

    /**
     * The values below are kept as opaque strings. Nothing here checks their format.
     */
    public static void setNetwork(String network) {
        getPrefs().edit().putString(networkKey, network).commit();
    }

    public static String getNetwork() {
        return getPrefs().getString(networkKey, "");
    }

    public static void setNews(String news) {
        getPrefs().edit().putString(newsKey, news).commit();
    }

    public static String getNews() {
        return getPrefs().getString(newsKey, "");
    }

    public static void setAddFeedback(String addFeedback) {
        getPrefs().edit().putString(addFeedbackKey, addFeedback).commit();
    }

    public static String getAddFeedback() {
        return getPrefs().getString(addFeedbackKey, "");
    }

    /**
     * The chat list is stored as a single string. Only the last value written is kept.
     */
    public static void setChatList(String chatList) {
        getPrefs().edit().putString(chatListKey, chatList).commit();
    }

    public static String getChatList() {
        return getPrefs().getString(chatListKey, "");
    }

    /**
     * This is the only setter that returns commit()'s result: true once the user info is on
     * storage, false if the write failed.
     */
    public static boolean setUserInfo(String userInfo) {
        return getPrefs().edit().putString(userInfoKey, userInfo).commit();
    }

    public static String getUserInfo() {
        return getPrefs().getString(userInfoKey, "");
    }

    public static void setShareMsg(String shareMsg) {
        getPrefs().edit().putString(shareMsgKey, shareMsg).commit();
    }

    public static String getShareMsg() {
        return getPrefs().getString(shareMsgKey, "");
    }

    /**
     * The three rate-us texts, the three invite texts and the seven help texts below each use
     * their own numbered key. Each slot is read and written separately.
     */
    public static void setRateUs1(String rateUs1) {
        getPrefs().edit().putString(rateUs1Key, rateUs1).commit();
    }

    public static String getRateUs1() {
        return getPrefs().getString(rateUs1Key, "");
    }

    public static void setRateUs2(String rateUs2) {
        getPrefs().edit().putString(rateUs2Key, rateUs2).commit();
    }

    public static String getRateUs2() {
        return getPrefs().getString(rateUs2Key, "");
    }

    public static void setRateUs3(String rateUs3) {
        getPrefs().edit().putString(rateUs3Key, rateUs3).commit();
    }

    public static String getRateUs3() {
        return getPrefs().getString(rateUs3Key, "");
    }

    public static void setInvite1(String invite1) {
        getPrefs().edit().putString(invite1Key, invite1).commit();
    }

    public static String getInvite1() {
        return getPrefs().getString(invite1Key, "");
    }

    public static void setInvite2(String invite2) {
        getPrefs().edit().putString(invite2Key, invite2).commit();
    }

    public static String getInvite2() {
        return getPrefs().getString(invite2Key, "");
    }

    public static void setInvite3(String invite3) {
        getPrefs().edit().putString(invite3Key, invite3).commit();
    }

    public static String getInvite3() {
        return getPrefs().getString(invite3Key, "");
    }

    public static void setHelp1(String help1) {
        getPrefs().edit().putString(help1Key, help1).commit();
    }

    public static String getHelp1() {
        return getPrefs().getString(help1Key, "");
    }

    public static void setHelp2(String help2) {
        getPrefs().edit().putString(help2Key, help2).commit();
    }

    public static String getHelp2() {
        return getPrefs().getString(help2Key, "");
    }

    public static void setHelp3(String help3) {
        getPrefs().edit().putString(help3Key, help3).commit();
    }

    public static String getHelp3() {
        return getPrefs().getString(help3Key, "");
    }

    public static void setHelp4(String help4) {
        getPrefs().edit().putString(help4Key, help4).commit();
    }

    public static String getHelp4() {
        return getPrefs().getString(help4Key, "");
    }

    public static void setHelp5(String help5) {
        getPrefs().edit().putString(help5Key, help5).commit();
    }

    public static String getHelp5() {
        return getPrefs().getString(help5Key, "");
    }

    public static void setHelp6(String help6) {
        getPrefs().edit().putString(help6Key, help6).commit();
    }

    public static String getHelp6() {
        return getPrefs().getString(help6Key, "");
    }

    public static void setHelp7(String help7) {
        getPrefs().edit().putString(help7Key, help7).commit();
    }

    public static String getHelp7() {
        return getPrefs().getString(help7Key, "");
    }

    /**
     * The app id and each ad unit id are read when an ad is built, so a new value applies only to
     * ads created after the write.
     */
    public static void setAppId(String appId) {
        getPrefs().edit().putString(appIdKey, appId).commit();
    }

    public static String getAppId() {
        return getPrefs().getString(appIdKey, "");
    }

    /**
     * UiHelper.loadBannerAd reads this id when its mode is "0". It reads the adb_bu value below
     * when the mode is "1".
     */
    public static void setAdb(String adb) {
        getPrefs().edit().putString(adbKey, adb).commit();
    }

    public static String getAdb() {
        return getPrefs().getString(adbKey, "");
    }

    public static void setAdbBu(String adbBu) {
        getPrefs().edit().putString(adbBuKey, adbBu).commit();
    }

    public static String getAdbBu() {
        return getPrefs().getString(adbBuKey, "");
    }

    /**
     * getSec returns "0" instead of "" when nothing has been stored. getBalance is the only other
     * string getter that defaults to "0".
     */
    public static void setSec(String sec) {
        getPrefs().edit().putString(secKey, sec).commit();
    }

    public static String getSec() {
        return getPrefs().getString(secKey, "0");
    }

    /**
     * UiHelper.loadInterstitial reads this id each time it creates a new interstitial. A change
     * takes effect on the next load, not on an ad that is already loaded.
     */
    public static void setAdf(String adf) {
        getPrefs().edit().putString(adfKey, adf).commit();
    }

    public static String getAdf() {
        return getPrefs().getString(adfKey, "");
    }

    /**
     * UiHelper.loadNativeAd reads it as the native ad unit id.
     */
    public static void setAdn(String adn) {
        getPrefs().edit().putString(adnKey, adn).commit();
    }

    public static String getAdn() {
        return getPrefs().getString(adnKey, "");
    }

    /**
     * The url, auth and register values are stored exactly as given, with no format check.
     */
    public static void setUrl(String url) {
        getPrefs().edit().putString(urlKey, url).commit();
    }

    public static String getUrl() {
        return getPrefs().getString(urlKey, "");
    }

    public static void setAuth(String auth) {
        getPrefs().edit().putString(authKey, auth).commit();
    }

    public static String getAuth() {
        return getPrefs().getString(authKey, "");
    }

    public static void setRegister(String register) {
        getPrefs().edit().putString(registerKey, register).commit();
    }

    public static String getRegister() {
        return getPrefs().getString(registerKey, "");
    }

    /**
     * The redeem and withdrawal arrays, like the home data below, are stored as whole strings.
     * Each write replaces the previous value in full.
     */
    public static void setRedeemArray(String redeemArray) {
        getPrefs().edit().putString(redeemArrayKey, redeemArray).commit();
    }

    public static String getRedeemArray() {
        return getPrefs().getString(redeemArrayKey, "");
    }

    /**
     * The pending-spin, play-video and play-spin keys are separate string flags with empty-string
     * defaults.
     */
    public static void setPendingSpin(String pendingSpin) {
        getPrefs().edit().putString(pendingSpinKey, pendingSpin).commit();
    }

    public static String getPendingSpin() {
        return getPrefs().getString(pendingSpinKey, "");
    }

    public static void setPlayVideo(String playVideo) {
        getPrefs().edit().putString(playVideoKey, playVideo).commit();
    }

    public static String getPlayVideo() {
        return getPrefs().getString(playVideoKey, "");
    }

    public static void setPlaySpin(String playSpin) {
        getPrefs().edit().putString(playSpinKey, playSpin).commit();
    }

    public static String getPlaySpin() {
        return getPrefs().getString(playSpinKey, "");
    }

    public static void setWithdrawalCoin(String withdrawalCoin) {
        getPrefs().edit().putString(withdrawalCoinKey, withdrawalCoin).commit();
    }

    public static String getWithdrawalCoin() {
        return getPrefs().getString(withdrawalCoinKey, "");
    }

    public static void setWithdrawalArray(String withdrawalArray) {
        getPrefs().edit().putString(withdrawalArrayKey, withdrawalArray).commit();
    }

    public static String getWithdrawalArray() {
        return getPrefs().getString(withdrawalArrayKey, "");
    }

    public static void setHomeData(String homeData) {
        getPrefs().edit().putString(homeDataKey, homeData).commit();
    }

    public static String getHomeData() {
        return getPrefs().getString(homeDataKey, "");
    }

    public static void setWatchVideo(String watchVideo) {
        getPrefs().edit().putString(watchVideoKey, watchVideo).commit();
    }

    public static String getWatchVideo() {
        return getPrefs().getString(watchVideoKey, "");
    }

    /**
     * The user id and gcm id use the same key text as ApiParams.uIdParam and gcmIdParam. Here
     * those strings name preference keys, not request parameters.
     */
    public static void setUId(String uId) {
        getPrefs().edit().putString(uIdKey, uId).commit();
    }

    public static String getUId() {
        return getPrefs().getString(uIdKey, "");
    }

    public static void setGcmId(String gcmId) {
        getPrefs().edit().putString(gcmIdKey, gcmId).commit();
    }

    public static String getGcmId() {
        return getPrefs().getString(gcmIdKey, "");
    }

    /**
     * The balance is stored as a string and never used in arithmetic here. It reads as "0" until
     * first set.
     */
    public static void setBalance(String balance) {
        getPrefs().edit().putString(balanceKey, balance).commit();
    }

    public static String getBalance() {
        return getPrefs().getString(balanceKey, "0");
    }

    public static void setVideo(String video) {
        getPrefs().edit().putString(videoKey, video).commit();
    }

    public static String getVideo() {
        return getPrefs().getString(videoKey, "");
    }

    /**
     * The timer is stored as a long and reads 0 when never written.
     */
    public static void setTimer(long timer) {
        getPrefs().edit().putLong(timerKey, timer).commit();
    }

    public static long getTimer() {
        return getPrefs().getLong(timerKey, 0);
    }

    /**
     * When nothing has been stored, getAppSize returns a fixed numeric string, not an empty one.
     */
    public static void setAppSize(String appSize) {
        getPrefs().edit().putString(appSizeKey, appSize).commit();
    }

    public static String getAppSize() {
        return getPrefs().getString(appSizeKey, "3906605");
    }

    /**
     * The maximum defaults to 5 when unset. With a stored click count of 5, UiHelper.updateAdLimit
     * sets adLimitReached to true because 5 >= 5. With a count of 4 it clears the flag.
     */
    public static void setMaxAdClick(int adLimit) {
        getPrefs().edit().putInt(maxAdClickKey, adLimit).commit();
    }

    public static int getMaxAdClick() {
        return getPrefs().getInt(maxAdClickKey, 5);
    }

    /**
     * The date is compared as a plain string with today's yyyyMMdd value. Any difference, whether
     * forward or backward, counts as a new day.
     */
    public static void setDate(String date) {
        getPrefs().edit().putString(dateKey, date).commit();
    }

    public static String getDate() {
        return getPrefs().getString(dateKey, "");
    }

    /**
     * The click count reads 0 until first set, and UiHelper.resetDailyCounterIfNeeded sets it back
     * to 0 on a new day. Nothing in this class increments it.
     */
    public static void setCClick(int clickCount) {
        getPrefs().edit().putInt(cClickKey, clickCount).commit();
    }

    public static int getCClick() {
        return getPrefs().getInt(cClickKey, 0);
    }

    /**
     * The offer check and offer-complete values are stored as opaque strings with empty-string
     * defaults.
     */
    public static void setCheckOffer(String checkOffer) {
        getPrefs().edit().putString(checkOfferKey, checkOffer).commit();
    }

    public static String getCheckOffer() {
        return getPrefs().getString(checkOfferKey, "");
    }

    public static void setOfferComplete(String offerComplete) {
        getPrefs().edit().putString(offerCompleteKey, offerComplete).commit();
    }

    public static String getOfferComplete() {
        return getPrefs().getString(offerCompleteKey, "");
    }
}
