/*
 * Displays one FAQ article in a themed web view, with an optional attached-form button, an
 * evaluation footer and, after a negative rating, a customer-service entrance. initEventAndData
 * binds the views and wires the web clients. getBundleAfterDataPrepared asks the presenter for the
 * content, which comes back through refreshQuestionContent. That method sets up the form and
 * evaluation widgets, then rewrites the HTML for theme colours, video links and font scale before
 * loading it. The lifecycle callbacks keep the entrance and the form in step with ticket state.
 */
package net.garrimex.ui.faq;

import app.theme.ThemeValues;

import feature.TaskFeatureConfig;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import config.ContactEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.garrimex.core.net.http.GarriMexRequest;
import net.garrimex.core.util.bus.EventBus;
import net.garrimex.data.event.PageHoppingEvent;
import net.garrimex.data.localize.data.FaqHelper;
import net.garrimex.data.logic.cs.TicketStatusTracker;
import net.garrimex.data.logic.cs.rpa.helper.ResponseHelper;
import net.garrimex.data.logic.faq.FaqPresenter;
import net.garrimex.data.model.faq.FaqContentEntity;
import net.garrimex.data.model.faq.FaqListEntity;
import net.garrimex.data.track.event.ActionTracker;
import net.garrimex.ui.adapter.faq.FaqCardLayoutAdapter;
import net.garrimex.ui.webkit.GarriMexWebChromeClient;
import net.garrimex.ui.webkit.GarriMexWebProgress;
import net.garrimex.ui.webkit.GarriMexWebView;
import net.garrimex.ui.webkit.GarriMexWebViewClient;
import net.garrimex.ui.webkit.WebViewInjector;
import net.garrimex.ui.widget.GarriMexButton;
import net.garrimex.ui.widget.GarriMexEvaluateView;
import net.garrimex.ui.widget.GarriMexFaqCardLayout;
import net.garrimex.ui.widget.GarriMexServiceEntrance;
import net.garrimex.ui.wrapper.FaqSelectedListenerWrapper;
import net.garrimex.utils.AppInfoUtil;
import net.garrimex.utils.DomainSupportHelper;
import net.garrimex.utils.ListUtil;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

import org.json.JSONObject;

public class FaqCacheContentFragment extends BaseFaqFragment<FaqPresenter> {
	private GarriMexWebProgress mProgressBar;
	private GarriMexWebView mWebView;
	private GarriMexFaqCardLayout mRecommendedFaqs;
	private GarriMexEvaluateView mEvaluateView;
	private GarriMexButton mAttachedForm;
	private GarriMexServiceEntrance mServiceEntrance;

	private List<FaqListEntity> recommendedList;
	/**
	 * Set when a negative rating reveals the entrance, so onResume can show it again.
	 */
	private boolean showEntranceAfterEvaluated;

	public static FaqCacheContentFragment newInstance(Bundle bundle) {
		FaqCacheContentFragment cacheFragment = new FaqCacheContentFragment();
		cacheFragment.setArguments(bundle);
		return cacheFragment;
	}

	@Override
	public int getLayout() {
		return ResResolver.getLayoutId("garrimex_fra_faq_cache_content");
	}

	@Override
	public void initEventAndData(View root) {
		FrameLayout contentRoot = (FrameLayout) get("garrimex_ll_root");
		contentRoot.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.backgroundColor, ThemeValues.backgroundAlpha));
		mProgressBar = (GarriMexWebProgress) get("garrimex_progress_bar");
		mAttachedForm = (GarriMexButton) get("garrimex_btn_form");
		mRecommendedFaqs = (GarriMexFaqCardLayout) get("garrimex_rv_recommend");
		mEvaluateView = (GarriMexEvaluateView) get("garrimex_evaluate_faq");
		mServiceEntrance = (GarriMexServiceEntrance) get("garrimex_cs_entrance");
		mWebView = (GarriMexWebView) get("garrimex_web_view");
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		// The same client instance goes to the injector below, so the injection and the progress
		// bar share one client.
		GarriMexWebViewClient webViewClient = new GarriMexWebViewClient(getContext(), mWebView, mProgressBar, true);
		mWebView.setWebViewClient(webViewClient);

		WebViewInjector.getInstance()
				.setHostFragment(this)
				.inject(mWebView, webViewClient);

		mWebView.setWebChromeClient(new GarriMexWebChromeClient(this, mProgressBar));

		// The FAQ notification is prepared only when intent mode is 4.
		if (intentMode == 4) {
			mPresenter.prepareFAQNotification();
		}
	}

	@Override
	public void getBundleAfterDataPrepared(Bundle bundle) {
		// The fetch runs even when these values are null. The title falls back to the app name
		// only when neither a section nor a search keyword was given.
		String sectionId = bundle.getString("section_id");
		String questionMainId = bundle.getString("faq_main_id");
		String keyword = bundle.getString("search_match");
		mPresenter.goFetchQuestionContent(sectionId, questionMainId, keyword);
		if (TextUtils.isEmpty(sectionId) && TextUtils.isEmpty(keyword)) {
			titleText = AppInfoUtil.getAppName(getContext());
		}
	}

	/**
	 * Related articles are shown only for a non-empty list and a bound card layout. Choosing a
	 * card writes its main, content and display ids into a merged bundle and asks the flow
	 * listener to open that question.
	 */
	private void prepareSectionList(List<FaqListEntity> sectionList) {
		if (!ListUtil.isListEmpty(sectionList) && null != mRecommendedFaqs) {
			mRecommendedFaqs.setVisibility(View.VISIBLE);
			FaqCardLayoutAdapter cardLayoutAdapter = new FaqCardLayoutAdapter(getContext(), false);
			cardLayoutAdapter.setup(getMergedBundle(), getFaqFlowListener(), this);
			cardLayoutAdapter.setOnFaqSelectedListener(new FaqSelectedListenerWrapper() {

				// Captured once when the listener is created, so every selection reuses and
				// overwrites the same bundle.
				final Bundle bundle = getMergedBundle();
				@Override
				public void onIntentToQuestionContent(FaqListEntity faqListEntity) {
					bundle.putString("faq_main_id", faqListEntity.getFaqMainId());
					bundle.putString("faq_content_id", faqListEntity.getFaqContentId());
					bundle.putString("faq_display_id", faqListEntity.getFaqDisplayId());
					getFaqFlowListener().onIntentToQuestionContent(bundle, true);
				}
			});
			mRecommendedFaqs.updateTitleIcon(false, null);
			mRecommendedFaqs.updateTitleText(true, ResResolver.getString("garrimex_related_articles"));
			mRecommendedFaqs.setup(true, cardLayoutAdapter);
			cardLayoutAdapter.update(sectionList);
		}
	}

	@Override
	public void refreshQuestionContent(final FaqContentEntity faq, String URL, String content) {
		// Super runs first; a null entity falls through to showEmpty.
		super.refreshQuestionContent(faq, URL, content);
		if (null != faq) {

			// The form button is hidden while a ticket is active, or when either its title or its
			// URL is empty.
			if (TicketStatusTracker.isTicketActive || TextUtils.isEmpty(faq.getFormTitle()) || TextUtils.isEmpty(faq.getFormUrl())) {
				mAttachedForm.setVisibility(View.GONE);
			} else {
				mAttachedForm.setVisibility(View.VISIBLE);
				mAttachedForm.setText(faq.getFormTitle());
				mAttachedForm.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						// Appends the user id to the form URL, posts the page switch on the bus,
						// then sends a login request with no response callback.
						bundle.putString("intent_url", faq.getFormUrl() + "&userId=" + ContactEvent.userId);
						EventBus.getDefault().post(new PageHoppingEvent(1009, bundle));
						JSONObject loginParams = ResponseHelper.getLoginParams();
						GarriMexRequest.getInstance().requestPostByJson("/sdk/api/v5.0/user/login", loginParams,null);
					}
				});
			}

			mEvaluateView.setFaqData(faq.getFaqTitle(), faq.getFaqMainId(), faq.getFaqContentId());

			// State 1 is used only when evaluation is enabled and the presenter allows the footer
			// for this article id and update time; otherwise state 2 is used.
			if (TaskFeatureConfig.faqEvaluationEnabled && mPresenter.shouldShowQuestionFooter(faq.getFaqMainId(), faq.getLastUpdateTime())) {
				mEvaluateView.setEvaluateState(1);
			} else {
				mEvaluateView.setEvaluateState(2);
			}
			mEvaluateView.setOnGarriMexEvaluateViewCallback(new GarriMexEvaluateView.OnGarriMexEvaluateViewCallback() {
				@Override
				public void onEvaluated(boolean satisfied) {
					// A negative rating shows the entrance only when the "faq_support_moment"
					// argument contains "4". Every rating, positive or negative, is recorded
					// through FaqHelper.
					if (!satisfied && null != getArguments()
							&& getArguments().getString("faq_support_moment", "").contains("4")) {
						mServiceEntrance.setVisibility(View.VISIBLE);
						showEntranceAfterEvaluated = true;
					}
					FaqHelper.INSTANCE.afterFaqEvaluated(faq.getFaqMainId(), faq.getLastUpdateTime());
				}
			});

			String processedContent = DomainSupportHelper.getAdjustedUrl(faq.getFaqContent());

			// Builds colours from the theme text colour: the body text uses full opacity and the
			// grey caption div uses 0.3. For example, white text gives "rgba(255, 255, 255, 0.3)".
			int[] textColorRGB = Styles.getColorRGB(ThemeValues.textColor);
			String primaryStyle = "color: rgba(" + textColorRGB[0] + ", " + textColorRGB[1] + ", " +
					textColorRGB[2] + ", 1)";
			String secondaryStyle = "color: rgba(" + textColorRGB[0] + ", " + textColorRGB[1] + ", " +
					textColorRGB[2] + ", 0.3)";

			String colorTransparentStyle = "background-color: transparent; " + primaryStyle;
			// String.replace matches only these exact tags, so a body tag with attributes, or a
			// div with different spacing, keeps its original style.
			processedContent = processedContent.replace("<body>", "<body style=\"" + colorTransparentStyle + "\">");

			processedContent = processedContent.replace("<div style='font-size:14px;color:#CCCCCC;'>", "<div style='font-size:14px; " + secondaryStyle + "'>");
			// The match is case-insensitive, so ".MP4" counts too. Every such extension in the
			// HTML gets "#t=0.01" appended, so "clip.mp4" becomes "clip.mp4#t=0.01".
			processedContent = processedContent.replaceAll("(?i)(\\.(mp4|mov))", "$1#t=0.01");
			
			processedContent = scaleFaqContent(processedContent, "font-size");
			mWebView.loadDataWithBaseURL(null, processedContent, "text/html", "utf-8", null);
		} else {
			showEmpty();
		}
	}

	// Multiplies every numeric value of the given CSS property by the theme's font scale.
	private String scaleFaqContent(String processedContent, String keyword) {
		StringBuffer faqContent = new StringBuffer();
		try {
			// The keyword is placed into the regex unescaped. Group 3 takes the unit (letters or %),
			// which is written back unchanged.
			Pattern REGEX_PATTERN = Pattern.compile("(" + keyword + ":)\\s*(\\d+(?:\\.\\d+)?)([a-zA-Z%]+)?");

			Matcher matcher = REGEX_PATTERN.matcher(processedContent);

			// Each match is replaced with group 1, the scaled number and the unit, and the space
			// after the colon is dropped. With fontScale 1.5, "font-size: 14px" becomes
			// "font-size:21.0px" and "font-size:12" becomes "font-size:18.0".
			while (matcher.find()) {
				String property = matcher.group(1);
				String value = matcher.group(2);
				String unit = matcher.group(3);

				if (TextUtils.isEmpty(property) || TextUtils.isEmpty(value)) {
					continue;
				}

				float size = Float.parseFloat(value) * ThemeValues.fontScale;

				if (TextUtils.isEmpty(unit)) {
					unit = "";
				}

				// appendReplacement treats '$' and '\' in the replacement as special; the unit holds
				// neither.
				matcher.appendReplacement(faqContent, property + size + unit);
			}

			// Copies the text after the last match; with no matches, the whole input is copied
			// unchanged.
			matcher.appendTail(faqContent);
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the unscaled input is returned, and the partly built buffer is
			// discarded.
			return processedContent;
		}

		return faqContent.toString();
	}

	/**
	 * Returns false after stepping back in the web view's history, and true when there is no
	 * history left.
	 */
	public boolean onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ActionTracker.INSTANCE.log(205);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the entrance again when the user comes back after a negative rating.
		if (showEntranceAfterEvaluated) {
			mServiceEntrance.setVisibility(View.VISIBLE);
		}
		// If a ticket became active while the form button was visible, the button is hidden. When
		// a service entrance handler exists, the user is then sent to customer service with the
		// merged bundle.
		if (mAttachedForm != null && mAttachedForm.getVisibility() == View.VISIBLE && TicketStatusTracker.isTicketActive) {
			mAttachedForm.setVisibility(View.GONE);
			if (csEntrance != null){
				csEntrance.onIntentToCustomerService(getMergedBundle(), getFaqFlowListener(), this);
			}
		}
	}

	@Override
	public int getLoadingTargetViewId() {
		return ResResolver.getViewId("garrimex_faq_content");
	}

	@Override
	public void onStop() {
		super.onStop();
		mProgressBar.hide();
	}
}
