package cn.wx.gjddpj.ui.login;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;

/** Opens the login screen as a fresh install does and fills it in. */
public abstract class LoginTestBase extends AppTestBase {

    protected LoginActivity openLogin() {
        return next(openStart(), LoginActivity.class);
    }

    /** Types account and password, ticks the agreement box and taps login. */
    protected static void signIn(LoginActivity login, String account, String password) {
        type(login.findViewById(R.id.et_account), account);
        type(login.findViewById(R.id.et_pwd), password);
        click(login.findViewById(R.id.cb_rule));
        click(login.findViewById(R.id.btn_confirm));
    }
}
