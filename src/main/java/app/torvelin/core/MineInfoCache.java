/*
 * Singleton that keeps member-centre info as JSON in preferences. The key is the prefix plus the
 * current customer id, so each customer has a separate entry. With no user, the key is
 * "mineInfo_0".
 */
package app.torvelin.core;

import app.torvelin.model.javabean.customer.NewCustomerMineInfoBean;

import com.google.gson.Gson;
import com.u1city.androidframe.common.prefs.PreferencesUtil;
import com.u1city.androidframe.utils.json.JsonUtils;

/**
 * 会员中心信息的本地缓存，每个会员一份
 */
public final class MineInfoCache {
    private static final String KEY_PREFIX = "mineInfo_";
    private static final MineInfoCache INSTANCE = new MineInfoCache();

    private MineInfoCache() {
    }

    public static MineInfoCache getInstance() {
        return INSTANCE;
    }

    /** 当前会员上次取到的信息，没有则为 null */
    public NewCustomerMineInfoBean getMineInfo() {
        return JsonUtils.getInstance().fromJson(PreferencesUtil.getString(App.getInstance(),
                KEY_PREFIX + AppSession.getCustomerId()), NewCustomerMineInfoBean.class);
    }

    public void setMineInfo(NewCustomerMineInfoBean mineInfo) {
        // The key follows the logged-in customer, so after a switch of user reads and writes go to
        // the new user's entry.
        PreferencesUtil.putString(App.getInstance(), KEY_PREFIX + AppSession.getCustomerId(), new Gson().toJson(mineInfo));
    }
}
