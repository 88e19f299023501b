package com.valdelix.dialog.passcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.KeyboardHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.AppUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.StringUtils;

/**
 * Dialog to set, change or remove the app passcode. With isFirst, it is the first-run screen: back
 * closes the activity and the header buttons do nothing.
 */
public class DialogSetPasscode extends DialogFragment implements View.OnClickListener {

	private Activity activity;
	private Dialog dialog;
	
	private TextView tvInfo;
	private EditText etPasscodeEnter;
	private EditText etPasscodeConfirm;
	private Button btAction;

	private boolean isFirst = false;
	private boolean isRequired = false;
	
	/**
	 * The no-argument constructor leaves both flags false, which gives the ordinary
	 * change-passcode mode.
	 */
	public DialogSetPasscode() {}
	
	public DialogSetPasscode(boolean isFirst, boolean isRequired) {
		this.isFirst = isFirst;
		this.isRequired = isRequired;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isFirst", isFirst);
		outState.putBoolean("isRequired", isRequired);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		if(savedInstanceState != null) {
			isFirst = savedInstanceState.getBoolean("isFirst", isFirst);
			isRequired = savedInstanceState.getBoolean("isRequired", isRequired);
		}
		// The dialog is built with the inverse of isFirst, so the first-run screen and the
		// ordinary mode get different setups.
		dialog = DialogUtils.getNewDialog(getActivity(), !isFirst);
		dialog.setContentView(R.layout.dialog_set_passcode);
		dialog.show();
		
		if(isFirst) {
			dialog.setOnKeyListener(new Dialog.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
						activity.finish();
						return true;
					} else {
						return false;
					}
				}
			});
		}
		
		initUI();
		initTheme();
		initListener();
		
		AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
		
		if(!isFirst) {
			KeyboardHelper.show(activity, etPasscodeEnter);
		}
		
		return dialog;
	}
	
	private void initUI() {
		tvInfo = (TextView) dialog.findViewById(R.id.tv_info);
		etPasscodeEnter = (EditText) dialog.findViewById(R.id.et_passcode_enter);
		etPasscodeConfirm = (EditText) dialog.findViewById(R.id.et_passcode_confirm);
		btAction = (Button) dialog.findViewById(R.id.bt_action);
		
		HeaderHelper.setup(activity, dialog.findViewById(R.id.header), 
				isFirst ? R.drawable.ic_null : R.drawable.ic_arrow_left, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header listeners are always attached but ignore clicks in first-run mode,
				// where the icons are empty.
				if(!isFirst) {
					AnimationHelper.setAnimationClick(v);
					KeyboardHelper.hide(activity, etPasscodeEnter);
					dismiss();
				}
			}
		}, isFirst ? R.drawable.ic_null : R.drawable.ic_done, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isFirst) {
					AnimationHelper.setAnimationClick(v);
					setPassword();
				}
			}
		}, isFirst ? AppUtils.getAppName(activity) : getString(R.string.set_passcode));
		
		tvInfo.setText(String.format(getString(R.string.set_passcode_info_s), AppUtils.getAppName(activity)));
		tvInfo.setVisibility(View.VISIBLE);
		
		// Both fields are pre-filled with the current passcode, so saving without edits keeps it,
		// because the two fields match.
		String appPassword = AppController.getAppPassword(activity);
		etPasscodeEnter.setText(appPassword);
		etPasscodeConfirm.setText(appPassword);
		
		// In change mode with no passcode stored there is nothing to delete, so the action row is
		// hidden; in first-run mode it is always shown as a login button.
		dialog.findViewById(R.id.layout_action).setVisibility(!isFirst && StringUtils.isStringNull(appPassword) ? View.GONE : View.VISIBLE);
		btAction.setText(getString(isFirst ? R.string.login : R.string.delete));
	}
	
	private void initTheme() {
		ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
		ThemeHelper.setTextViewBlack(activity, tvInfo);
		ThemeHelper.setEditText(activity, etPasscodeEnter);
		ThemeHelper.setEditText(activity, etPasscodeConfirm);
		ThemeHelper.setButton(activity, btAction);
		
		ThemeHelper.setImageViewGray(activity, (ImageView)dialog.findViewById(R.id.iv_passcode_enter));
		ThemeHelper.setImageViewGray(activity, (ImageView)dialog.findViewById(R.id.iv_passcode_confirm));
	}
	
	private void initListener() {
		dialog.findViewById(R.id.iv_passcode_enter).setOnClickListener(this);
		dialog.findViewById(R.id.iv_passcode_confirm).setOnClickListener(this);
		btAction.setOnClickListener(this);
	}
	
	/**
	 * Saves only when both fields are non-empty and equal; otherwise it shakes each empty field
	 * or, on a mismatch, the confirm field. The dialog closes only on a save.
	 */
	private void setPassword() {
		if(!StringUtils.isStringNull(etPasscodeEnter) && !StringUtils.isStringNull(etPasscodeConfirm)) {
			if(etPasscodeEnter.getText().toString().equals(etPasscodeConfirm.getText().toString())) {
				AppController.setAppPassword(activity, etPasscodeEnter.getText().toString());
				KeyboardHelper.hide(activity, etPasscodeEnter);
				dismiss();
			} else {
				AnimationHelper.startAnimation(activity, etPasscodeConfirm, R.anim.shake);
			}
		} else {
			if(StringUtils.isStringNull(etPasscodeEnter)) {
				AnimationHelper.startAnimation(activity, etPasscodeEnter, R.anim.shake);
			}
			if(StringUtils.isStringNull(etPasscodeConfirm)) {
				AnimationHelper.startAnimation(activity, etPasscodeConfirm, R.anim.shake);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_passcode_enter) {
			if(etPasscodeEnter.getInputType() == (InputType.TYPE_CLASS_NUMBER)) {
				etPasscodeEnter.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				ThemeHelper.setImageViewGray(activity, (ImageView)v);
            } else {
            	etPasscodeEnter.setInputType(InputType.TYPE_CLASS_NUMBER);
            	ThemeHelper.setImageViewColor(activity, (ImageView)v);
            }
		} else if(v.getId() == R.id.iv_passcode_confirm) {
			if(etPasscodeConfirm.getInputType() == (InputType.TYPE_CLASS_NUMBER)) {
				etPasscodeConfirm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				ThemeHelper.setImageViewGray(activity, (ImageView)v);
            } else {
            	etPasscodeConfirm.setInputType(InputType.TYPE_CLASS_NUMBER);
            	ThemeHelper.setImageViewColor(activity, (ImageView)v);
            }
		} else if(v.getId() == R.id.bt_action) {
			AnimationHelper.setAnimationClick(v);
			if(isFirst) {
				setPassword();
			} else {
				// When a passcode is required, delete just clears both fields, so an empty
				// passcode can never be saved; otherwise it stores an empty passcode and closes.
				if(isRequired) {
					etPasscodeEnter.setText("");
					etPasscodeConfirm.setText("");
				} else {
					// An empty stored passcode is the same state that makes initUI hide the action
					// row.
					AppController.setAppPassword(activity, "");
					KeyboardHelper.hide(activity, etPasscodeEnter);
					dismiss();
				}
			}
		}
	}
}
