// Stand-in for simplezxing's CaptureActivity (no registry serves the library). There is no camera
// scanner here: the screen takes the code as typed text instead, and "OK" returns it as
// RESULT_OK with the extra SCAN_RESULT, the name the callers read; Back returns RESULT_CANCELED.
// The settings bundle the callers send (SETTING_BUNDLE) only concerns the camera and is ignored.
package com.acker.simplezxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(this);
        hint.setText("输入条码 / Enter the code");
        root.addView(hint);

        final EditText code = new EditText(this);
        code.setInputType(InputType.TYPE_CLASS_TEXT);
        code.setSingleLine(true);
        root.addView(code);

        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT, text));
                finish();
            }
        });
        root.addView(ok);

        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
