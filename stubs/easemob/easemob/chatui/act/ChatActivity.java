/*
 * Stand-in for the Easemob chat UI kit's ChatActivity. The chat cloud cannot be reached here, so
 * this plain screen only shows whom the user would be chatting with (the "userId" extra).
 */
package easemob.chatui.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("正在与 " + getIntent().getStringExtra("userId") + " 聊天");
        setContentView(text);
    }
}
