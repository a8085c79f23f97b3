/*
 * Shows a dialog with a title, an editable name field, an id text, and cancel and commit buttons,
 * built from the dialog_edit layout with the window gravity set to the top. The constructor builds
 * the views through init. Callers then chain setTipText, setCancel, setOk and setCanceledEnable,
 * and later read the typed name and the id back through the getters. Both buttons only dismiss the
 * dialog until a caller replaces their listeners.
 */
package com.velsavex.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavex.R;

public class AcrossDialogEdit extends Dialog {
    public TextView dialog_tv_title;
    public RelativeLayout dialog_root;
    private EditText dialog_tv_user_name;
    private TextView dialog_tv_id;
    public TextView dialog_tv_cancel;
    public TextView dialog_tv_commit;
    public View view_line;
    private WindowManager.LayoutParams layoutParams;
    private boolean isSingleButton;
    private boolean isLeft;

    public AcrossDialogEdit(Context context) {
        super(context, R.style.Dialog);
        init(context);
    }

    /**
     * Runs from the constructor, so every view field is filled before any chained setter reads it.
     */
    protected void init(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        layoutParams = getWindow().getAttributes();
        // Top gravity is the only difference from DialogEdit, which centres the same layout.
        layoutParams.gravity = Gravity.TOP;
        dialog_root = dialogView.findViewById(R.id.dialog_root);
        dialog_tv_title = dialogView.findViewById(R.id.dialog_tv_title);
        dialog_tv_user_name = dialogView.findViewById(R.id.dialog_user_name);
        dialog_tv_id = dialogView.findViewById(R.id.dialog_user_id);
        dialog_tv_cancel = dialogView.findViewById(R.id.dialog_tv_cancel);
        dialog_tv_commit = dialogView.findViewById(R.id.dialog_tv_commit);

        setContentView(dialogView);
        // Touches outside never close the dialog; setCanceledEnable decides whether the back key
        // can.
        setCanceledOnTouchOutside(false);

        // These default handlers make each button close the dialog even if setCancel or setOk is
        // never called.
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public AcrossDialogEdit setCanceledEnable(boolean isCanceledEnable) {
        this.setCancelable(isCanceledEnable);
        return this;
    }

    public AcrossDialogEdit setTipText(String tipText) {
        if(TextUtils.isEmpty(tipText)){
            dialog_tv_title.setText("实名认证");
        }else{
            dialog_tv_title.setText(tipText);
        }

        return this;
    }

    /**
     * A null or empty label falls back to a fixed default text. A non-null listener replaces the
     * dismissing one, so the dialog then stays open unless that listener calls dismiss itself.
     */
    public AcrossDialogEdit setCancel(String cancel, final View.OnClickListener OnCancelClickListener) {
        dialog_tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        if (OnCancelClickListener == null) {
            dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            dialog_tv_cancel.setOnClickListener(OnCancelClickListener);
        }
        return this;
    }

    /**
     * Works like setCancel for the commit button. For example, setOk(null, listener) shows the
     * default label and runs only the caller's listener, which leaves the dialog open.
     */
    public AcrossDialogEdit setOk(String ok, View.OnClickListener OnOkClickListener) {
        dialog_tv_commit.setText(TextUtils.isEmpty(ok) ? "确定" : ok);
        if (OnOkClickListener == null) {
            dialog_tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            dialog_tv_commit.setOnClickListener(OnOkClickListener);
        }
        return this;
    }

    /**
     * Returns what the user typed. The setters below return void, so they cannot join the builder
     * chain.
     */
    public String getDialogUserName() {
        return dialog_tv_user_name.getText().toString();
    }
    public void setDialogUserName(String userName) {
         dialog_tv_user_name.setText(userName);
    }

    public void setDialogUserId(String id){
        dialog_tv_id.setText(id);
    }

    public String getDialogUserId() {
        return dialog_tv_id.getText().toString();
    }
}
