/*
 * The constructor does all the wiring. It inflates the layout and keeps the counter in step with
 * the text through a TextWatcher. It also wires the send button, applies the default 200-character
 * cap, and docks the window at the screen bottom with the keyboard up. The host sets the listener,
 * hint and an optional cap afterwards. setMaxNumber may be called again at any time and refreshes
 * both the filter and the counter.
 */
package com.quanora.dragonservicecenter.cdy2.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.quanora.dragonservicecenter.R;

/**
 * A bottom input bar for a reply: a text field with a character counter and a send button. Send
 * hands the trimmed text to the OnTextSendListener and closes the dialog; empty text is refused.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private EditText etInput;
    private TextView tvCount;
    /**
     * Default cap, also shown as the denominator of the counter.
     */
    private int maxNumber = 200;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);
        tvCount = findViewById(R.id.tv_text_count);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads current/max; for example, 12 characters under the default cap
                // shows "12/200".
                tvCount.setText(s.length() + "/" + maxNumber);
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input counts as empty and is refused with a
                // toast, and the dialog stays open.
                String msg = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener, the text is dropped, but the field is still cleared and the
                // dialog closed.
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // Clearing before dismiss makes the next show start empty; the watcher resets the
                // counter to 0/max.
                etInput.setText("");
                dismiss();
            }
        });
        // Installs the default cap's length filter and writes the initial "0/200" before any
        // typing.
        setMaxNumber(maxNumber);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to show when the dialog window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * Caps the text at maxNumber characters.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        // setFilters replaces any filters already on the field. The LengthFilter blocks edits that
        // would pass the cap.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
        // Written here because the watcher fires only when the text changes.
        tvCount.setText(etInput.length() + "/" + maxNumber);
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }
}
