/*
 * Registration form for phone, city, password and password confirmation. onCreate binds each input
 * to clear, focus and text-change listeners that hold this activity and read its package-private
 * fields. The city text opens a picker that reports back through onResult, filling regionText and
 * regionCode. RegPhoneFocusListener checks the phone when the field loses focus and sets
 * phoneRegistered, which RegSubmitClickListener consults before calling LoginManager.registerUser.
 * onCreate also colours the switch-to-login button and turns the tail of the agreement text into a
 * link.
 */
package com.velrato.edu.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.customview.ResultCallback;

/**
 * 用户注册画面
 */
public class RegActivity extends BaseActivity implements ResultCallback{

    private static final String TAG = RegActivity.class.getName();
    private TextView agreementText;
    private Button registerButton;
    private LinearLayout focusHolder;
    private Button nextButton;

    EditText phoneInput;
    TextView phoneTakenHint;
    EditText passwordInput;
    EditText confirmInput;

    ImageButton phoneClearButton;
    ImageButton passwordClearButton;
    ImageButton confirmClearButton;

    /**
     * Shows the city part of the picker result and is passed back to the picker as its initial
     * selection.
     */
    TextView regionText;

    /**
     * Code part of the picker result. It stays null until a city is picked and goes to validation
     * and registration as it is.
     */
    String regionCode;

    /**
     * Set to true when the existence check reports the phone number, and reset each time the phone
     * field gains focus.
     */
    boolean phoneRegistered = false;

    /**
     * 清除表单输入框的焦点
     */
    final void clearInputFocus(){
        // Making the holder view focusable and giving it focus pulls focus off the EditTexts, so
        // each of their focus-loss branches runs.
        focusHolder.setFocusable(true);
        focusHolder.setFocusableInTouchMode(true);
        focusHolder.requestFocus();
    }

    @Override
    public void onResult(String result, short resultCode) {

        // Only result code 1 is handled. The result is split at its last hyphen, so "Foo-Bar-12"
        // gives city "Foo-Bar" and code "12". With no hyphen, lastIndexOf returns -1 and
        // substring(0, -1) throws.
        if(resultCode == 1) {
            String city = result.substring(0, result.lastIndexOf("-"));
            String code = result.substring(result.lastIndexOf("-") + 1);
            regionText.setText(city);
            regionCode = code;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        focusHolder = (LinearLayout)findViewById(R.id.layout_focus);
        phoneTakenHint = (TextView)findViewById(R.id.phone_taken_hint);

        phoneInput = (EditText)findViewById(R.id.et_phone);
        phoneClearButton = (ImageButton)findViewById(R.id.btn_phone_clear);
        phoneClearButton.setOnClickListener(new RegPhoneClearListener(this));
        phoneInput.setOnFocusChangeListener(new RegPhoneFocusListener(this));
        phoneInput.addTextChangedListener(new RegPhoneTextWatcher(this));

        regionText = (TextView)findViewById(R.id.tv_city);
        regionText.setOnClickListener(new OpenCityPickerClickListener(this));

        passwordInput = (EditText)findViewById(R.id.et_pwd);
        passwordClearButton = (ImageButton)findViewById(R.id.btn_pwd_clear);
        passwordClearButton.setOnClickListener(new RegPasswordClearListener(this));
        passwordInput.setOnFocusChangeListener(new RegPasswordFocusListener(this));
        passwordInput.addTextChangedListener(new RegPasswordTextWatcher(this));

        confirmInput = (EditText)findViewById(R.id.et_pwd_again);
        confirmClearButton = (ImageButton)findViewById(R.id.btn_pwd_again_clear);
        confirmClearButton.setOnClickListener(new RegConfirmClearListener(this));
        confirmInput.setOnFocusChangeListener(new RegConfirmFocusListener(this));
        confirmInput.addTextChangedListener(new RegConfirmTextWatcher(this));

        nextButton = (Button)findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new RegSubmitClickListener(this));

        registerButton = (Button)findViewById(R.id.btn_register_into_login);
        String loginTitle = this.getResources().getString(R.string.register_to_login);
        SpannableString loginTitleStr = new SpannableString(loginTitle);
        // Colours characters 0–1, 2–4 and 5–9 of the label, so the string resource must be at
        // least 10 characters long or setSpan throws.
        loginTitleStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        loginTitleStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_normal)), 2, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        loginTitleStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 5, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        registerButton.setText(loginTitleStr);
        registerButton.setOnClickListener(new OpenLoginFromRegListener(this));

        agreementText = (TextView)findViewById(R.id.tv_agreement);
        // LinkMovementMethod routes taps on the text to the ClickableSpan set below.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setFocusable(false);
        agreementText.setClickable(false);
        agreementText.setLongClickable(false);

        String strAgreement = this.getResources().getString(R.string.about_readme);
        SpannableString sb = new SpannableString(strAgreement);
        // The last 14 characters become the tappable link, for example characters 16–29 of a
        // 30-character string. The resource must therefore be at least 14 characters long.
        sb.setSpan(new AgreementSpanClickListener(this), strAgreement.length() - 14, strAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours that same range with the colour used for the middle of the login button.
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_normal)), strAgreement.length() - 14, strAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(sb);
    }
}
