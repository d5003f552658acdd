package com.lorvono.common.auth;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvono.common.R;
import com.bribeza.base.auth.BaseAuthManager;

public class AuthManager extends BaseAuthManager {

    /**
     * The instance is created when Holder is first used, which happens on the first getInstance
     * call.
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
        updateUser(null);
    }
    
    @Override
    public void SerializedGames(int code) {
        // State is cleared before any message is shown. Codes not listed still clear the state but
        // show nothing.
        clearAuthState();
        initUserInfo();
        
        switch (code) {
            case 6: // TOKEN_EXPIRED
                ToastUtils.showShort(R.string.token_expired);
                break;
            case 9: // FORBIDDEN
                ToastUtils.showShort(R.string.forbidden_user);
                break;
            case 1: // IDENTIFY_ERROR
                ToastUtils.showShort(R.string.identify_error);
                break;
            case 72: // INVALID_ACCOUNT_REMIND
                ToastUtils.showShort(R.string.invalid_account_remind_message);
                break;
            default:
                break;
        }
    }
}
