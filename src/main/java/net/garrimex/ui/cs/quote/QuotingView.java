/*
 * Shows a draft quote bar for the message being replied to, with a close button that dismisses it.
 * update stores the message and shows the bar, and getQuotedMessage returns that message until the
 * bar is hidden. The setVisibility override clears the stored message whenever the view becomes
 * GONE, whether through the close button or any other caller. The bar starts hidden.
 */
package net.garrimex.ui.cs.quote;

import app.theme.ThemeValues;

import media.AudioItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ScreenUtil;

import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class QuotingView extends LinearLayout implements View.OnClickListener {

    private final TextView tvName;
    private final TextView tvContent;
    ImageView ivClose;
    View vAnchor;

    private Message quotedMessage;

    public QuotingView(Context context) {
        this(context, null);
    }

    public QuotingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResResolver.getLayoutId("garrimex_layout_quoting"), this);
        setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.backgroundColor, ThemeValues.backgroundAlpha));
        vAnchor = findViewById(ResResolver.getViewId("garrimex_v_anchor"));
        vAnchor.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.4f));
        tvName = findViewById(ResResolver.getViewId("garrimex_tv_name"));
        tvName.setVisibility(AudioItem.showAgentNickname ? View.VISIBLE : View.GONE);
        tvContent = findViewById(ResResolver.getViewId("garrimex_tv_content"));
        ivClose = findViewById(ResResolver.getViewId("garrimex_iv_close"));
        // The close button is optional in the layout; without it, the bar can only be hidden by
        // calling setVisibility.
        if (ivClose != null) {
            Styles.reRenderImageView(ivClose, "garrimex_svg_ic_close", true);
            ivClose.setOnClickListener(this);
        }
        View vLine = findViewById(ResResolver.getViewId("garrimex_v_line"));
        vLine.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.10000000149011612F));
        //默认隐藏
        setVisibility(View.GONE);
    }

    private String getQuotedName(Message message) {
        if (message != null) {
            if (message.isUserMessage()) {
                return ScreenUtil.concat(ResResolver.getString("you"), ":");
            } else if (message.isAgentMessage()) {
                boolean agentNicknameVisible = AudioItem.showAgentNickname;
                String agentNickname = message.getNickname();
                return agentNicknameVisible && !TextUtils.isEmpty(agentNickname) ? ScreenUtil.concat(agentNickname, ":") : "";
            }
        }
        return "";
    }

    public Message getQuotedMessage() {
        return quotedMessage;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResResolver.getViewId("garrimex_iv_close")) {
            //关闭时隐藏
            setVisibility(View.GONE);
        }
    }

    /**
     * Any path to GONE drops the stored message, so a hidden bar leaves no stale quote for
     * getQuotedMessage; other visibility states keep it.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            quotedMessage = null;
        }
    }

    /**
     * @return 数据刷新结果
     * 隐藏 false
     * 显示 true
     */
    public boolean update(Message message) {
        // Returns false without touching visibility or the stored message when there is no
        // quotable text, so a bar already showing an earlier quote stays as it was.
        if (message == null || TextUtils.isEmpty(message.getQuotedContent())) {
            return false;
        }
        // The message is stored before the view becomes visible; this is safe because only GONE
        // clears it.
        quotedMessage = message;
        setVisibility(View.VISIBLE);
        // Name and content share the same 0.6 alpha of the theme text color, and the name's show
        // flag follows the nickname setting.
        Styles.reRenderTextView(tvName, getQuotedName(quotedMessage), Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.4f), AudioItem.showAgentNickname, 14);
        Styles.reRenderTextView(tvContent, message.getQuotedContent(), Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.4f), true, 14);
        return true;
    }
}
