/*
 * Stand-in for the Easemob chat UI kit's AlertDialog, a confirmation screen shown as a dialog.
 * Extras: "msg" the text, "titleIsCancel" hides the title, "cancel" adds a cancel button,
 * "touch_show" lets a touch outside close it. OK returns RESULT_OK, cancel RESULT_CANCELED.
 */
package easemob.chatui.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Activity implements View.OnClickListener {

    private Button ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getBooleanExtra("titleIsCancel", false) ? "" : "提示");
        setFinishOnTouchOutside(getIntent().getBooleanExtra("touch_show", true));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView msg = new TextView(this);
        msg.setText(getIntent().getStringExtra("msg"));
        layout.addView(msg);
        ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(this);
        layout.addView(ok);
        if (getIntent().getBooleanExtra("cancel", false)) {
            Button cancel = new Button(this);
            cancel.setText("取消");
            cancel.setOnClickListener(this);
            layout.addView(cancel);
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        setResult(v == ok ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
