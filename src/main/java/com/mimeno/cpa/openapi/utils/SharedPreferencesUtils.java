/*
 * Holds the shared-preference file names and keys that the login and user-data storage code uses.
 */
package com.mimeno.cpa.openapi.utils;

public class SharedPreferencesUtils{
    public static final String DEFAULT_XML_NAME = "mimeno_login_config";
    public static final String DEFAULT_XML_NAME_HISTORY = "mimeno_login_config_history";
    public static final String TOKEN_FILE = "token_file";
    public static final String TOKEN_STR = "token_str";
    public static final String TOKEN_EXP = "token_exp";
    /**
     * StoreGameUserDatas stores the serialized game user under this key inside the GAME_USERINFO
     * file.
     */
    public static final String KEY_USERINFO = "userinfo";
    public static final String KEY_VIEW_INFO = "posinfo";
    public static final String KEY_FULLINFO = "fullinfo";
    public static final String FLOAT_VIEW_INFO = "float_view_info";
    /**
     * StoreGameUserDatas uses this as a preference file name, not as a key.
     */
    public static final String GAME_USERINFO = "game_userinfo";
    public static final String PLUGIN_FULLINFO = "plugin_fullinfo";
    public static final String KEY_THIRD_USERINFO = "third_userinfo";
    public static final String KEY_THIRD_USERINFO_HISTORY = "third_userinfo_history";
}
