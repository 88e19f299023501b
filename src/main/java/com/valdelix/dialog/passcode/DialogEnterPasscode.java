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

import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.KeyboardHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.ToastHelper;
import com.valdelix.util.AppUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.StringUtils;

/**
 * Login dialog that blocks the app until the stored passcode is entered; back closes the activity
 * instead of the dialog.
 */
public class DialogEnterPasscode extends DialogFragment implements View.OnClickListener {

	private Activity activity;
	private Dialog dialog;
	
	private EditText etPasscodeEnter;
	private Button btAction;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		// Reuses the set-passcode layout; the confirm field is hidden and the action button
		// becomes a login button.
		dialog = DialogUtils.getNewDialog(getActivity(), true);
		dialog.setContentView(R.layout.dialog_set_passcode);
		dialog.show();
		
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				// Acting only on ACTION_UP makes one back press finish the activity once, not once
				// for the down event and again for the up event.
				if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					activity.finish();
					return true;
				} else {
					return false;
				}
			}
		});
		
		initUI();
		initTheme();
		initListener();
		
		AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
		
		KeyboardHelper.show(activity, etPasscodeEnter);
		
		return dialog;
	}
	
	private void initUI() {
		etPasscodeEnter = (EditText) dialog.findViewById(R.id.et_passcode_enter);
		btAction = (Button) dialog.findViewById(R.id.bt_action);
		
		HeaderHelper.setup(activity, dialog.findViewById(R.id.header), 
				R.drawable.ic_null, new View.OnClickListener() {
			// Both header buttons get an empty icon and a listener that does nothing, so the
			// header offers no way out of the dialog.
			@Override
			public void onClick(View v) {
				
			}
		}, R.drawable.ic_null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		}, AppUtils.getAppName(activity));
		
		dialog.findViewById(R.id.layout_passcode_confirm).setVisibility(View.GONE);
		
		btAction.setText(getString(R.string.login));
		dialog.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
	}
	
	private void initTheme() {
		ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
		ThemeHelper.setEditText(activity, etPasscodeEnter);
		ThemeHelper.setButton(activity, btAction);
		
		ThemeHelper.setImageViewGray(activity, (ImageView)dialog.findViewById(R.id.iv_passcode_enter));
	}
	
	private void initListener() {
		dialog.findViewById(R.id.iv_passcode_enter).setOnClickListener(this);
		btAction.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_passcode_enter) {
			// Only plain TYPE_CLASS_NUMBER counts as visible; any other input type is switched to
			// plain numbers, which reveals the digits.
			if(etPasscodeEnter.getInputType() == (InputType.TYPE_CLASS_NUMBER)) {
				etPasscodeEnter.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				ThemeHelper.setImageViewGray(activity, (ImageView)v);
            } else {
            	etPasscodeEnter.setInputType(InputType.TYPE_CLASS_NUMBER);
            	ThemeHelper.setImageViewColor(activity, (ImageView)v);
            }
			
		} else if(v.getId() == R.id.bt_action) {
			AnimationHelper.setAnimationClick(v);
			
			// Empty input only shakes the field; a wrong code also shows a toast, and only an
			// exact match with the stored passcode dismisses the dialog.
			if(!StringUtils.isStringNull(etPasscodeEnter)) {
				if(etPasscodeEnter.getText().toString().equals(AppController.getAppPassword(activity))) {
					KeyboardHelper.hide(activity, etPasscodeEnter);
					dismiss();
				} else {
					AnimationHelper.startAnimation(activity, etPasscodeEnter, R.anim.shake);
					ToastHelper.toastShort(activity, getString(R.string.passcode_wrong));
				}
			} else {
				AnimationHelper.startAnimation(activity, etPasscodeEnter, R.anim.shake);
			}
		}
	}
}
