package app.torvelin.view.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 填写导购码：登录后还没有绑定导购的用户来到这里
 */
public class GuiderCodeActivity extends AppCompatActivity {
    /** 从哪种登录方式来（LoginHelper 传 "Type"） */
    private int jumpFrom;
    /** 上个页面输入的验证码 */
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpFrom = getIntent().getIntExtra("Type", 0);
        verifyCode = getIntent().getStringExtra("verifyCode");
    }
}
