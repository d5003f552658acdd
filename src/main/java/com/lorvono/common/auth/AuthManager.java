/*
 * Keeps one shared manager reached through ZincLatin and reacts to an error code by clearing the
 * stored user, calling SetsSubtracting and then showing a short toast chosen by the code.
 * GenreAdverb and SetsSubtracting pass straight through to updateUser and initUserInfo of the base
 * manager.
 */
package com.lorvono.common.auth;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvono.common.SonSubgroups;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;

public class AuthManager extends BaseAuthManager {

    /**
     * The instance is made when Holder is first used, and class initialisation runs this once even
     * across threads.
     */
    public static class Holder {
        public static final AuthManager instance = new AuthManager();

        public static AuthManager getInstance() {
            return instance;
        }
    }

    public static AuthManager ZincLatin() {
        return Holder.getInstance();
    }

    public AuthManager() {

    }
    
    public void clearAuthState() {
        GenreAdverb(null);
    }
    
    @Override
    public void SerializedGames(int code) {
        // Every code, even one without a toast, clears the user and runs SetsSubtracting first.
        clearAuthState();
        SetsSubtracting();
        
        switch (code) {
            case 6: // TOKEN_EXPIRED
                ToastUtils.showShort(SonSubgroups.FieldTennis.token_expired);
                break;
            case 9: // FORBIDDEN
                ToastUtils.showShort(SonSubgroups.FieldTennis.forbidden_user);
                break;
            case 1: // IDENTIFY_ERROR
                ToastUtils.showShort(SonSubgroups.FieldTennis.identify_error);
                break;
            case 72: // INVALID_ACCOUNT_REMIND
                ToastUtils.showShort(SonSubgroups.FieldTennis.invalid_account_remind_message);
                break;
            // Codes other than 6, 9, 1 and 72 show no message.
            default:
                break;
        }
    }

    // The base manager's members under the names this class writes.
    public void GenreAdverb(User user) {
        updateUser(user);
    }

    public void SetsSubtracting() {
        initUserInfo();
    }
}
