/*
 * Displays the message a chat row quotes: a name line, the quoted text styled as a link when the
 * quote carries link content, and a click handler that opens the quote. update must run before
 * updateMaxWidth, because update fills and measures the name whose width updateMaxWidth subtracts.
 * When the row has no quote reference the view hides itself, and updateMaxWidth then does nothing.
 */
package net.garrimex.ui.cs.quote;

import app.theme.ThemeValues;

import media.AudioItem;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ScreenUtil;

import net.garrimex.core.util.bus.EventBus;
import net.garrimex.data.event.PageHoppingEvent;
import net.garrimex.data.model.rpa.msg.base.FileMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.cs.viewer.QuotedMessageViewer;
import net.garrimex.ui.preview.PreviewActivity;
import net.garrimex.ui.preview.data.PreviewInfo;
import net.garrimex.utils.FastClickValidator;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class QuotedView extends LinearLayout {

    private final TextView tvName;
    private final TextView tvContent;
    private final View vLine;
    View vAnchor;

    private Message quotedMessage;

    public QuotedView(Context context) {
        this(context, null);
    }

    public QuotedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResResolver.getLayoutId("garrimex_layout_quoted"), this);
        vAnchor = findViewById(ResResolver.getViewId("garrimex_v_anchor"));
        vAnchor.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.3f));
        // Measured once here with unspecified specs so getExcludedWidth can read the anchor's
        // width before any layout pass.
        vAnchor.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        tvName = findViewById(ResResolver.getViewId("garrimex_tv_name"));
        tvName.setVisibility(AudioItem.showAgentNickname ? View.VISIBLE : View.GONE);
        tvContent = findViewById(ResResolver.getViewId("garrimex_tv_content"));
        vLine = findViewById(ResResolver.getViewId("garrimex_v_line"));
        vLine.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.10000000149011612F));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are gated by FastClickValidator, and taps before update has set a
                // quoted message do nothing.
                if (FastClickValidator.validate() && quotedMessage != null) {
                    // A file quote opens a preview, a quote with link content posts its URL under
                    // intent_url in a page-hopping event, and anything else is shown in
                    // QuotedMessageViewer.
                    if (quotedMessage instanceof FileMessage) {
                        PreviewInfo previewInfo = PreviewInfo.get(quotedMessage.getContent(),
                                ((FileMessage) quotedMessage).getFileName());
                        PreviewActivity.startAct(getContext(), previewInfo);
                        return;
                    }
                    if (!TextUtils.isEmpty(quotedMessage.getLinkContent())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_url", quotedMessage.getLinkContent());
                        EventBus.getDefault().post(new PageHoppingEvent(1009, bundle));
                        return;
                    }
                    QuotedMessageViewer.INSTANCE.show(QuotedView.this.getContext(), quotedMessage);
                }
            }
        });
    }

    /**
     * Width taken by parts beside the content text: the anchor width, 5dp plus the name width, and
     * a trailing 5dp. Example at density 2 with a 4px anchor and a 60px name: 4 + 10 + 60 + 10 =
     * 84px.
     */
    private int getExcludedWidth() {
        int w = vAnchor != null ? vAnchor.getMeasuredWidth() : 0;
        w += tvName != null ? Styles.dpToPx(getContext(), 5) + tvName.getMeasuredWidth() : 0;
        w += Styles.dpToPx(getContext(), 5);
        return w;
    }

    /**
     * Own messages get the localized you label with a colon. Agent messages get the nickname with
     * a colon only when nicknames are shown and the nickname is non-empty. Anything else,
     * including null, gets an empty string.
     */
    private String getQuotedName(Message message) {
        if (message != null) {
            if (message.isUserMessage()) {
                return ScreenUtil.concat(ResResolver.getString("you"), ":");
            } else if (message.isAgentMessage()) {
                boolean agentNicknameVisible = AudioItem.showAgentNickname;
                String agentNickname = message.getNickname();
                return agentNicknameVisible && !TextUtils.isEmpty(agentNickname) ? ScreenUtil.concat(agentNickname, ":")
                        : "";
            }
        }
        return "";
    }

    private void setupQuotedContentView(boolean fromAgent, Message message) {
        // A null quoted message shows the localized withdrawn-message text instead of quote
        // content.
        String contentText = message != null ? message.getQuotedContent()
                : ResResolver.getString("messageWithdrawn");
        Styles.reRenderTextView(tvContent,
                contentText,
                Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.4f),
                true, 14);
        if (message != null && !TextUtils.isEmpty(message.getLinkContent())) {
            int colorLink;
            // fromAgent describes the quoting message, not the quoted one, so the link color
            // follows the row's side. This color overrides the one reRenderTextView just applied,
            // so it must stay after that call.
            if (fromAgent) {
                colorLink = Styles.getColor(ThemeValues.agentLinkColor);
            } else {
                colorLink = Styles.getColor(ThemeValues.userLinkColor);
            }
            tvContent.setTextColor(colorLink);
            tvContent.getPaint().setUnderlineText(true);
        }
    }

    public void update(Message message) {
        if (message == null || TextUtils.isEmpty(message.getRefMsgId())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        quotedMessage = message.getQuoteMessage();
        Styles.reRenderTextView(tvName, getQuotedName(quotedMessage),
                Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f + 0.4f), AudioItem.showAgentNickname, 14);
        // Zero specs mean unspecified, giving tvName a measured width that getExcludedWidth uses
        // later in updateMaxWidth.
        tvName.measure(0, 0);
        setupQuotedContentView(message.isAgentMessage(), quotedMessage);
    }

    public void updateMaxWidth(int leftWidth, int rightWidth) {
        if (getVisibility() == View.GONE) {
            return;
        }
        // Both sides subtract the same excluded width and the larger result wins; for example,
        // left 300, right 250 and excluded 84 give a max width of 216.
        int maxWidth1 = leftWidth - getExcludedWidth();
        int maxWidth2 = rightWidth - getExcludedWidth();
        tvContent.setMaxWidth(Math.max(maxWidth1, maxWidth2));
    }
}
