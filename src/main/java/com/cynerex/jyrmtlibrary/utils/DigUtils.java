/*
 * Builds the app's standard dialogs: a confirm/cancel box, a bottom menu of up to three items, a
 * verification-code prompt, a plain loading spinner, and a progress dialog assembled through
 * Params. Choices reach the caller through OnDialogListener as fixed which numbers, not the
 * platform's button constants. Every method that shows a dialog first asks canShow, and it returns
 * the dialog whether or not it was shown. The loading dialog is only built, never shown here.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用对话框.
 * 确定/取消: 取消按钮回调 1, 确定按钮回调 2; 三项选择: 依次回调 1、2、3;
 * 返回键或点外部取消时回调 {@link #CANCEL} (-10).
 */
public class DigUtils {

    /**
     * 对话框被取消 (返回键、点外部)
     */
    public static final int CANCEL = -10;

    /**
     * For the menu and progress dialogs, value is the chosen item or button text. For the confirm
     * dialog and for CANCEL it is null.
     */
    public interface OnDialogListener {
        void onSuccess(int which, String value);
    }

    /**
     * Receives the trimmed, non-empty code along with the dialog and its field, because the dialog
     * stays open after the tap. The listener decides whether to dismiss it or clear the input.
     */
    public interface OnVerifyCodeListener {
        void onCode(String code, Dialog dialog, EditText input);
    }

    /**
     * A null listener is accepted by every dialog; its events are then dropped.
     */
    private static void callBack(OnDialogListener imp, int which, String value) {
        if (imp != null) {
            imp.onSuccess(which, value);
        }
    }

    /**
     * Any non-Activity context passes. An Activity passes only while it is not finishing.
     */
    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * The cast truncates, so 10 dp at density 2.75 gives 27 here, where DensityUtils would round
     * to 28.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 加载框 (不自动显示)
     */
    public static DialogLoadUtils createDefaultLoad(Context context) {
        // The caller must call show and dismiss.
        return new DialogLoadUtils(context);
    }

    public static Dialog createDefaultOkNo(Context context, String content, OnDialogListener imp) {
        return createDefaultOkNo(context, "提示", content, "取消", "确定", imp, true);
    }

    public static Dialog createDefaultOkNo(Context context, String title, String content, OnDialogListener imp) {
        return createDefaultOkNo(context, title, content, "取消", "确定", imp, true);
    }

    public static Dialog createDefaultOkNo(Context context, String title, String content, String btnNo, String btnOk, OnDialogListener imp) {
        return createDefaultOkNo(context, title, content, btnNo, btnOk, imp, true);
    }

    /**
     * @param btnNo      取消按钮文字, 空时不显示
     * @param btnOk      确定按钮文字, 空时不显示
     * @param cancelable 能否用返回键取消
     */
    public static Dialog createDefaultOkNo(Context context, String title, String content, String btnNo, String btnOk,
                                           final OnDialogListener imp, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty title or content is left off. With both button labels empty, the back key is
        // the only way out, and only when cancelable is true.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        if (!TextUtils.isEmpty(btnNo)) {
            // Either button closes the dialog and then reports 1 (negative) or 2 (positive). The
            // platform's which argument is ignored.
            builder.setNegativeButton(btnNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack(imp, 1, null);
                }
            });
        }
        if (!TextUtils.isEmpty(btnOk)) {
            builder.setPositiveButton(btnOk, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack(imp, 2, null);
                }
            });
        }
        // This governs only the back key; outside taps are switched off below in every case.
        builder.setCancelable(cancelable);
        // Fires only on a back-key cancel. Button taps dismiss rather than cancel, so they never
        // also report CANCEL.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack(imp, CANCEL, null);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (canShow(context)) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 只有一个确定按钮, 回调 2
     */
    public static Dialog createDefaultOk(Activity context, String title, String content, OnDialogListener imp) {
        // A null negative label drops that button, so only 2 or CANCEL can arrive.
        return createDefaultOkNo(context, title, content, null, "确定", imp, true);
    }

    /**
     * 三项选择 (底部菜单), 空项不显示; 依次回调 1、2、3
     */
    public static Dialog createDefaultPromp(Context context, String item1, String item2, String item3, final OnDialogListener imp) {
        // shown keeps the non-empty labels and index their 1-based slots, in step, so a tapped row
        // maps back to its slot. Example: A, null, C gives shown [A, C] and index [1, 3]; tapping
        // C (row 1) reports 3 with value C.
        final String[] items = new String[]{item1, item2, item3};
        final List<String> shown = new ArrayList<>();
        final List<Integer> index = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i])) {
                shown.add(items[i]);
                index.add(i + 1);
            }
        }
        // With all three items empty the list has no rows, and only cancelling closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(shown.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack(imp, index.get(which), shown.get(which));
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack(imp, CANCEL, null);
            }
        });
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (canShow(context)) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 输入短信验证码
     *
     * @param phone 验证码发送到的手机号
     */
    public static Dialog showVerifyCodeDialog(Context context, String phone, final OnVerifyCodeListener imp) {
        // Numeric keyboard. The value is checked only for being empty after trimming.
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("请输入验证码");
        LinearLayout layout = new LinearLayout(context);
        int pad = dp(context, 20);
        // 20 dp left and right, 10 dp on top, none below.
        layout.setPadding(pad, pad / 2, pad, 0);
        layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both buttons start with null listeners, so each would simply dismiss the dialog. The
        // positive one is replaced after show.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("验证码已发送至" + (phone == null ? "" : phone))
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // getButton returns the button only after show, so the handler is attached then, and only
        // when the dialog was shown here.
        if (canShow(context)) {
            dialog.show();
            // 验证码为空时不关闭
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the button's own click listener replaces the handler that would
                    // dismiss the dialog, so it stays open on every tap, including a valid one.
                    String code = input.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        T.show(v.getContext(), "请输入验证码");
                        return;
                    }
                    if (imp != null) {
                        imp.onCode(code, dialog, input);
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * 加载框
     */
    public static class DialogLoadUtils extends Dialog {

        public DialogLoadUtils(Context context) {
            super(context);
            // Must run before setContentView; the platform rejects window features once content is
            // set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            ProgressBar progressBar = new ProgressBar(context);
            int pad = dp(context, 16);
            progressBar.setPadding(pad, pad, pad, pad);
            setContentView(progressBar);
            Window window = getWindow();
            if (window != null) {
                // Removes the dialog frame so only the spinner, padded 16 dp, is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The back key still cancels; only outside taps are ignored.
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 带进度的对话框 (下载)
     */
    public static class DialogProgressUtils extends Dialog {

        private final TextView textView;
        private final ProgressBar progressBar;
        private final TextView progressText;

        /**
         * Private, so these dialogs come only from Params.create. Top to bottom: the content text,
         * a horizontal bar with max 100, a right-aligned percent label, and an optional button
         * row. Progress is a percentage: 45 fills the bar to 45/100 and shows "45%".
         */
        private DialogProgressUtils(final Params params) {
            super(params.context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Context context = params.context;
            int pad = dp(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(Color.WHITE);

            textView = new TextView(context);
            textView.setText(params.content);
            layout.addView(textView);

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgress(params.progress);
            layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            progressText = new TextView(context);
            progressText.setGravity(Gravity.END);
            progressText.setText(params.progress + "%");
            layout.addView(progressText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            addButton(buttons, params.btn1, 1, params.imp);
            addButton(buttons, params.btn2, 2, params.imp);
            // The row is added only when btn1 or btn2 produced a button, so no empty row is laid
            // out.
            if (buttons.getChildCount() > 0) {
                layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            setContentView(layout);
            // canCancel covers only the back key. No cancel listener is set, so a cancel reports
            // nothing to imp.
            setCancelable(params.canCancel);
            setCanceledOnTouchOutside(false);
        }

        /**
         * Empty text adds no button. A click reports which and the label but does not dismiss; the
         * caller closes the dialog.
         */
        private void addButton(LinearLayout parent, final String text, final int which, final OnDialogListener imp) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Button button = new Button(getContext());
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack(imp, which, text);
                }
            });
            parent.addView(button);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        /**
         * Updates the bar and the label together so they always agree. As with any view update,
         * call it on the main thread.
         */
        public void setProgress(int progress) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }

        /**
         * The constructor reads these values once during create, so later setter calls do not
         * change a dialog that already exists. Defaults: no content, progress 0, no buttons, no
         * listener, back-key cancel on.
         */
        public static class Params {
            private final Context context;
            private String content;
            private int progress;
            private String btn1;
            private String btn2;
            private OnDialogListener imp;
            private boolean canCancel = true;

            public Params(Context context) {
                this.context = context;
            }

            public Params setContent(String content) {
                this.content = content;
                return this;
            }

            public Params setProgress(int progress) {
                this.progress = progress;
                return this;
            }

            /**
             * 按钮1, 回调 1; 空时不显示
             */
            public Params setBtn1(String btn1) {
                this.btn1 = btn1;
                return this;
            }

            /**
             * 按钮2, 回调 2; 空时不显示
             */
            public Params setBtn2(String btn2) {
                this.btn2 = btn2;
                return this;
            }

            public Params setImp(OnDialogListener imp) {
                this.imp = imp;
                return this;
            }

            public Params setCanCancel(boolean canCancel) {
                this.canCancel = canCancel;
                return this;
            }

            /**
             * 创建并显示
             */
            public DialogProgressUtils create() {
                DialogProgressUtils dialog = new DialogProgressUtils(this);
                if (canShow(context)) {
                    dialog.show();
                }
                return dialog;
            }
        }
    }
}
