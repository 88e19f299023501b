package com.valdelix.dialog.browser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;

/**
 * Dialog holding a WebView with home, back, forward and refresh controls; the header share button
 * sends the current page title and URL.
 */
public class DialogWebBrowser extends DialogFragment implements View.OnClickListener {

	private Activity activity;
	private Dialog dialog;
	
	private WebView wv;
	private ProgressBar pb;
	private TextView tvTitle;
	private ImageView ivHome;
	private ImageView ivBack;
	private ImageView ivNext;
	private ImageView ivRefresh;

	
	private String homePage;
	private boolean showURL = true;
	
	public DialogWebBrowser() {
	}

	public DialogWebBrowser(String homePage, boolean showURL) {
		this.homePage = homePage;
		this.showURL = showURL;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogUtils.dismissRestored(this, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		dialog = DialogUtils.getNewDialog(getActivity());
		dialog.setContentView(R.layout.dialog_web_browser);
		dialog.show();
		
		// initUI must run after setContentView, since every view is looked up through the dialog's
		// layout.
		initUI();
		initListener();
		
		if(!homePage.startsWith("http://") && !homePage.startsWith("https://")) {
			homePage = "http://" + homePage;
		}
		
		wv.loadUrl(homePage);
		
		return dialog;
	}
	
	private void initUI() {
		wv = (WebView) dialog.findViewById(R.id.wv);
		pb = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		ivHome = (ImageView) dialog.findViewById(R.id.iv_home);
		ivBack = (ImageView) dialog.findViewById(R.id.iv_back);
		ivNext = (ImageView) dialog.findViewById(R.id.iv_next);
		ivRefresh = (ImageView) dialog.findViewById(R.id.iv_refresh);
		
		HeaderHelper.setup(activity, dialog.findViewById(R.id.header), 
				R.drawable.ic_arrow_left, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationHelper.setAnimationClick(v);
				dismiss();
			}
		}, R.drawable.ic_share, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationHelper.setAnimationClick(v);
				IntentHelper.shareText(activity, wv.getTitle(), wv.getUrl());
			}
		}, showURL ? homePage : getString(R.string.processing));


		wv.getSettings().setJavaScriptEnabled(true);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wv.getSettings().supportZoom();
		wv.setWebViewClient(new NewWebViewClient());
		wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            	// The bar is reset to zero and then advanced by newProgress, so it always shows
            	// the latest absolute value, e.g. 40 then 75, rather than a running sum.
            	pb.setVisibility(View.VISIBLE);
            	pb.setProgress(0);
            	pb.setMax(100);
            	pb.incrementProgressBy(newProgress);
            	// Only a report of exactly 100 hides the bar; the next progress report shows it
            	// again.
            	if(newProgress == 100) {
            		pb.setVisibility(View.GONE);
            	}
            }
        });
		
		ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        ThemeHelper.setBackgroundFooter(activity, dialog.findViewById(R.id.footer));
        ThemeHelper.setProgressBar(activity, pb);
        ThemeHelper.setImageViewColor(activity, ivHome);
        ThemeHelper.setImageViewColor(activity, ivBack);
        ThemeHelper.setImageViewColor(activity, ivNext);
        ThemeHelper.setImageViewColor(activity, ivRefresh);
	}
	
	private void initListener() {
		ivHome.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		ivNext.setOnClickListener(this);
		ivRefresh.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		AnimationHelper.setAnimationClick(v);
		if(v.getId() == R.id.iv_home) {
			wv.loadUrl(homePage);
		} else if(v.getId() == R.id.iv_back) {
			wv.goBack();
		} else if(v.getId() == R.id.iv_next) {
			wv.goForward();
		} else if(v.getId() == R.id.iv_refresh) {
			wv.reload();
		}
	}
	
	private class NewWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// While a page loads, the header shows its URL, or a placeholder when URLs are hidden;
			// onPageFinished replaces it with the page title.
			tvTitle.setText(showURL ? url : getString(R.string.processing));
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			tvTitle.setText(wv.getTitle());
			
			// Back and forward are enabled or grayed only when a page finishes, so they reflect
			// history as of the last finished load.
			if(wv.canGoBack()) {
				ivBack.setEnabled(true);
				AlphaHelper.setAlphaNormal(ivBack);
			} else {
				ivBack.setEnabled(false);
				AlphaHelper.setAlphaGray(ivBack);
			}
			
			if(wv.canGoForward()) {
				ivNext.setEnabled(true);
				AlphaHelper.setAlphaNormal(ivNext);
			} else {
				ivNext.setEnabled(false);
				AlphaHelper.setAlphaGray(ivNext);
			}
			
			super.onPageFinished(view, url);
		}
	}
}
