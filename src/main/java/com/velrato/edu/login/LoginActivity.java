/*
 * Account and password login screen. onCreate binds the close text, both inputs with their clear,
 * focus and text-change listeners, and the login and register buttons. Each listener holds this
 * activity and reads its package-private fields. The last account used is then prefilled.
 * OpenRegClickListener publishes this activity in instance so that a successful registration can
 * finish it.
 */
package com.velrato.edu.login;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

/**
 * 用户名密码登录画面
 */
public class LoginActivity extends BaseActivity{

    private static final String TAG = LoginActivity.class.getName();

    /**
     * Set only by OpenRegClickListener. RegSuccessCallback finishes it when it is non-null.
     */
    public static LoginActivity instance = null;

    private TextView closeText;
    private Button registerButton;
    private Button loginButton;

    EditText accountInput;
    EditText passwordInput;

    ImageButton accountClearButton;
    ImageButton passwordClearButton;

    /**
     * 显示之前登录的帐号（有的话）
     */
    private void fillLastLoginUser() {
        // Reads "Last_Login_User". When that value is blank, the field stays empty.
        String lastLoginUser = PreferenceUtil.getString(this, "Last_Login_User");

        if(!StringUtils.isBlank(lastLoginUser)) {
            accountInput.setText(lastLoginUser);
            // Puts the cursor after the prefilled text, for example at index 5 for a
            // five-character account.
            accountInput.setSelection(lastLoginUser.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature must be requested before setContentView, otherwise Android throws.
        setContentView(R.layout.activity_login_main);

        closeText = (TextView) findViewById(R.id.txtv_btn_close);
        closeText.setOnClickListener(new CloseLoginClickListener(this));

        accountInput = (EditText)findViewById(R.id.et_usr_account);
        accountClearButton = (ImageButton)findViewById(R.id.btn_usr_clear);
        accountClearButton.setOnClickListener(new LoginAccountClearListener(this));
        accountInput.setOnFocusChangeListener(new LoginAccountFocusListener(this));
        accountInput.addTextChangedListener(new LoginAccountTextWatcher(this));

        passwordInput = (EditText)findViewById(R.id.et_usr_password);
        passwordClearButton = (ImageButton)findViewById(R.id.btn_password_clear);
        passwordClearButton.setOnClickListener(new LoginPasswordClearListener(this));
        passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        passwordInput.addTextChangedListener(new LoginPasswordTextWatcher(this));

        loginButton = (Button)findViewById(R.id.btn_login_usr);
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        registerButton = (Button)findViewById(R.id.btn_register_usr);
        registerButton.setOnClickListener(new OpenRegClickListener(this));

        // Runs after the listeners are attached, so the prefilled text also passes through
        // LoginAccountTextWatcher.
        fillLastLoginUser();
    }
}
