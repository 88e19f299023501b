/*
 * Collects one line of text in a sheet that the setters configure and show() builds. show() reads
 * the title, hint, input type, default text and select-all flag once, so these must be set before
 * it. isCheckNull and isAutoDismiss are read in ok() each time the user confirms. The OK button
 * and the keyboard's Done action both run ok(), and every cancelling path goes through
 * dialog.cancel() to onCancel. Every way of closing ends in the dismiss listener, which hides the
 * keyboard.
 */
package com.valdelix.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.KeyboardHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.actionsheet.callback.OnInputActionListener;

/**
 * A bottom sheet with one text field and Cancel/OK. OK passes the text to onOk and closes the
 * sheet, unless disableAutoDismiss() was called; then the listener closes it with dismiss().
 * With setCheckNull(true) an empty field shakes instead of calling onOk. Cancel, the back key and
 * a tap outside call onCancel.
 */
public class ActionSheetInput {
    private final Activity activity;
    private Dialog dialog;
    private EditText etInput;
    private String title;
    private String hint;
    private String defaultText;
    private boolean isInputTypeNumber = false;
    /**
     * isCheckNull and isAutoDismiss are read in ok() on each confirm, so a change while the sheet
     * is open applies at the next OK; the other settings apply only at show().
     */
    private boolean isCheckNull = false;
    private boolean isSelectAllOnFocus = false;
    private boolean isAutoDismiss = true;
    private OnInputActionListener onInputActionListener;

    public ActionSheetInput(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setInputTypeNumber() {
        this.isInputTypeNumber = true;
    }

    public void setCheckNull(boolean isCheckNull) {
        this.isCheckNull = isCheckNull;
    }

    public void setSelectAllOnFocus() {
        this.isSelectAllOnFocus = true;
    }

    public void disableAutoDismiss() {
        this.isAutoDismiss = false;
    }

    public void setOnInputActionListener(OnInputActionListener onInputActionListener) {
        this.onInputActionListener = onInputActionListener;
    }

    /**
     * The field exists only after show().
     */
    public EditText getEditText() {
        return etInput;
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, true);
        // With a transparent window background, only what the layout draws shows around the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_sheet_input);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View layoutContent = dialog.findViewById(R.id.layout_content);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        etInput = dialog.findViewById(R.id.et_input);
        Button btCancel = dialog.findViewById(R.id.bt_cancel);
        Button btOk = dialog.findViewById(R.id.bt_ok);

        // layout_content's background must be a LayerDrawable, or this cast throws
        // ClassCastException.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) layoutContent.getBackground());
        ThemeHelper.setBackgroundListItemNoClick(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
        ThemeHelper.setEditText(activity, etInput);
        ThemeHelper.setButtonStroke(activity, btCancel);
        ThemeHelper.setButton(activity, btOk);

        // Without a title the view keeps whatever visibility the layout gives it.
        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (hint != null) {
            etInput.setHint(hint);
        }
        if (isInputTypeNumber) {
            // TYPE_CLASS_NUMBER without variation flags replaces the layout's input type and
            // allows plain digits only, with no sign or decimal point.
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        etInput.setSelectAllOnFocus(isSelectAllOnFocus);
        if (defaultText != null) {
            etInput.setText(defaultText);
            // The cursor goes after the default text; for example "abc" puts it at 3. The
            // select-all steps after show() can replace this with a full selection.
            etInput.setSelection(defaultText.length());
        }

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done runs the same ok() path as the OK button, including the empty check; other
                // actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ok();
                    return true;
                }
                return false;
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                ok();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so the cancel listener reports onCancel before
                // the dismiss listener runs.
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Not reached after OK, because ok() closes with dismiss(), which skips the cancel
                // listener.
                if (onInputActionListener != null) {
                    onInputActionListener.onCancel();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The keyboard is hidden whichever way the sheet closes.
                KeyboardHelper.hide(activity, etInput);
            }
        });

        dialog.show();
        // The slide-in starts once the window is showing. Focus then moves to the field before the
        // keyboard is asked to open for it.
        AnimationHelper.startAnimation(activity, layoutContent, R.anim.slide_up_in);
        etInput.requestFocus();
        if (isSelectAllOnFocus) {
            // Selects the default text, replacing the cursor-at-end position set earlier.
            etInput.selectAll();
        }
        KeyboardHelper.show(activity, etInput);
    }

    private void ok() {
        // If the check is on and StringUtils.isStringNull counts the text as empty, the field
        // shakes and the method returns: the sheet stays open and no callback runs.
        String text = etInput.getText().toString();
        if (isCheckNull && StringUtils.isStringNull(text)) {
            AnimationHelper.startAnimation(activity, etInput, R.anim.shake);
            return;
        }

        if (onInputActionListener != null) {
            // onOk runs before the automatic dismiss, while the sheet is still showing. If the
            // listener already dismissed it, the second dismiss() has no effect, because
            // Dialog.dismiss() ignores a dialog that is not showing.
            onInputActionListener.onOk(text);
        }
        if (isAutoDismiss) {
            dismiss();
        }
    }

    /**
     * Does nothing before show(). Closes without onCancel, but the dismiss listener still hides
     * the keyboard.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
