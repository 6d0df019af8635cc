package com.sollebex.chontdo.act.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.ab.AbStrUtil;

import java.util.List;

/**
 * 详情页: 显示标题和内容, 内容是网址时打开网页, 否则显示资讯的正文
 */
public class HeadDetailsAct extends BaseAct implements View.OnClickListener {

    private WebView web_content;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_head_details);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView title_liv = (ImageView) findViewById(R.id.title_liv);
        web_content = (WebView) findViewById(R.id.web_content);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web_content.setWebViewClient(new WebViewClient());
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title.setText(getIntent().getStringExtra("title"));

        String content = getIntent().getStringExtra("content");
        // Unchecked cast: the extra must have been put as a serializable List of JDataEntity.
        List<JDataEntity> jData = (List<JDataEntity>) getIntent().getSerializableExtra("jData");
        if (jData != null && jData.size() > 0) {
            // 资讯: 有网页地址就打开网页, 否则显示正文
            JDataEntity info = jData.get(0);
            content = AbStrUtil.isEmpty(info.getHtmlurl()) ? info.getContent() : info.getHtmlurl();
        }
        showContent(content);
    }

    private void showContent(String content) {
        // With no content nothing is loaded and the WebView stays blank.
        if (AbStrUtil.isEmpty(content)) {
            return;
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            web_content.loadUrl(content);
        } else {
            // With a null base URL, relative links in the HTML have no page address to resolve
            // against.
            web_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_liv) {
            finish();
        }
    }
}
