/*
 * Lets the user view and change the server address saved under the "HttpIp" preference key; a
 * built-in default is shown until one is saved.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;

public class HttpsetActivity extends AppBaseActivity {
    @BindView(R.id.act_httpset_et)
    EditText editText;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_httpset);
        ButterKnife.bind(this);
        String httpIp = (String) sharedPreferencesUtil.getData("HttpIp", "");
        // An empty stored value puts the built-in default in the field.
        editText.setText(httpIp.equals("")?"http://h5-server.example":httpIp);
    }

    @OnClick(R.id.act_httpset_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_httpset_btn:
                // Only non-blank text is saved, trimmed, and then the screen closes. Blank input
                // leaves both the stored value and the screen as they were.
                if (!editText.getText().toString().trim().equals("")) {
                    sharedPreferencesUtil.saveData("HttpIp",editText.getText().toString().trim());
                    finish();
                }
                break;
        }
    }
}
