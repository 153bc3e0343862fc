/*
 * Shows a privacy consent dialog and stores agreement as a boolean in default SharedPreferences,
 * which isPrivacyChecked reads back. startPrivacyDialog shows a non-cancelable prompt whose link
 * text opens a detail dialog. Agree saves the flag and calls onAgree; Cancel shows a toast and
 * calls onCancel, as does any exception during setup. The detail dialog loads an HTML asset named
 * in the platform info into a WebView. All members are static.
 */
package com.lansara.core.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansara.core.R;
import com.lansara.core.ScApp;

/**
 * 玩家隐私协议
 *
 */
public class PrivacyUtil {
    /**
     * Throws even when reached through reflection, so the class can never be instantiated.
     */
    private PrivacyUtil() {
        throw new UnsupportedOperationException("u can't instantiate me.....");
    }

    /**
     * Only the agree button writes this key, always with true; isPrivacyChecked reads false while
     * it is absent.
     */
    private static final String PRIVACY_CHECKED = "privacy_checked";

    /**
     * 返回用户是否已经阅读隐私协议
     *
     * @return true已阅读，否则未阅读
     */
    public static boolean isPrivacyChecked(Context ctx) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getBoolean(PRIVACY_CHECKED, false);
    }

    /**
     * 显示详情
     */
    public static void showPrivacyDetail(Context ctx) {
        showPrivacyHtml(ctx);
    }

    private static void showPrivacyTxt(Context ctx) {
    }

    private static void showPrivacyHtml(final Context ctx) {
        try {
            String fileName = JSONUtils.getString(ScApp.getPlatformInfo(), "privacy_file_name", "privacy");
            final AlertDialog alertDialog = new AlertDialog.Builder(ctx, R.style.ShancDialogStyle)
                    .create();
            // show() must come before setContentView: AlertDialog installs its own content when
            // first shown, which would overwrite a layout set earlier.
            alertDialog.show();
            alertDialog.setCancelable(true);

            Window window = alertDialog.getWindow();
            // The dialog stays showing without the custom layout, and no callback exists here to
            // report it.
            if (window == null) {
                return;
            }

            window.setContentView(R.layout.dialog_privacy_html);
            window.setGravity(Gravity.CENTER);

            final WebView webView = window.findViewById(R.id.wb_content);
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(false);
            // Wide viewport together with overview mode scale the page to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAllowFileAccess(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setDefaultTextEncodingName("utf-8");
            webView.loadUrl("file:///android_asset/" + fileName + ".html");


            View tvBack = window.findViewById(R.id.btn_back);

            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("PrivacyUtil", e.toString());
        }


    }

    public static void startPrivacyDialog(final Context ctx, final OnPrivacyCallback callback) {
        try{
            AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
            alertDialog.show();
            // Back and outside taps cannot close the prompt, so only the two buttons or an
            // exception end it.
            alertDialog.setCancelable(false);

            Window window = alertDialog.getWindow();
            if (window == null) {
                // Returns without calling either callback.
                return;
            }

            // Both layouts must define tv_content, tv_cancel and tv_agree. A missing id gives a
            // null view, and the NullPointerException then lands in the catch below as onCancel.
            if (Utils.isLandscape(ctx)) {
                window.setContentView(R.layout.dialog_privacy_check_l);
            } else {
                window.setContentView(R.layout.dialog_privacy_check_p);
            }

            window.setGravity(Gravity.CENTER);

            TextView contentText = window.findViewById(R.id.tv_content);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("        感谢您对我们产品的支持！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款。\n        您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n        如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！");
            // 《隐私政策》 in the text above is clickable
            ClickableSpan protocolSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showPrivacyDetail(ctx);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.rgb(255, 180, 0));
                    ds.setUnderlineText(false);
                }
            };
            // The indices are hardcoded: 8 leading spaces plus 62 characters put 《 at index 70,
            // and the end index 76 falls just past 》. Editing any text before it shifts the link.
            spannableStringBuilder.setSpan(protocolSpan, 70, 76, 0);

            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showToast(ctx, "很遗憾无法为您提供服务。");
                    alertDialog.cancel();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
                    // apply() writes to disk asynchronously but updates the in-memory value at
                    // once, so isPrivacyChecked already returns true inside onAgree.
                    preferences.edit().putBoolean(PRIVACY_CHECKED, true).apply();
                    alertDialog.cancel();
                    if (callback != null) {
                        callback.onAgree();
                    }
                }
            });
        }
        catch(Exception ex) {
            // A setup failure is treated as refusal, so the caller still gets onCancel.
            Log.e("PrivacyUtil", ex.toString());
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /**
     * onAgree runs after the flag is saved; onCancel runs after the cancel button or after a setup
     * exception.
     */
    public interface OnPrivacyCallback {
        /**
         * 同意继续
         */
        void onAgree();

        /**
         * 取消退出
         */
        void onCancel();
    }
}
