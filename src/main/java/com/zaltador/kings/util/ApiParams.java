/*
 * Holds the base server location and the parameter names used when building requests to that
 * server. Every member is a static string, so callers use them directly without creating an
 * instance.
 */
package com.zaltador.kings.util;

public class ApiParams {
    /**
     * baseUrl is the only field that is not final, so any code can replace it at runtime. Each
     * later request that reads it then goes to the new server. The other fields are compile-time
     * constants.
     */
    public static String baseUrl = "http://192.168.0.200:9966/";
    public static final String fullScreenVideoPath = "Home/Full_Screen_Video";
    public static final String pageParam = "page";
    public static final String limitParam = "limit";
    public static final String passwordParam = "password";
    public static final String imeiParam = "m_imei";
    public static final String imei2Param = "m_imei2";
    public static final String emailParam = "email";
    public static final String gCodeParam = "g_code";
    public static final String gcmIdParam = "gcm_id";
    public static final String msgParam = "msg";
    public static final String dayParam = "day";
    public static final String walletNameParam = "wallet_name";
    public static final String statusParam = "status";
    public static final String nameParam = "name";
    public static final String rCodeParam = "r_code";
    public static final String mNoParam = "m_no";
    public static final String blockStatusParam = "block_status";
    public static final String uIdParam = "u_id";
    public static final String mobileNoParam = "mobile_no";
    public static final String coinParam = "coin";
    public static final String packageNameParam = "package_name";
    public static final String offerParam = "offer";
}
