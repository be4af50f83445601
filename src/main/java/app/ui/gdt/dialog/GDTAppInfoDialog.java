/*
 * Shows the app info page in a WebView and maps the Download and Cancel buttons to onConfirm and
 * onCancel. The layout and page are loaded in onCreate, which Dialog runs on the first show rather
 * than at construction. callBack may be null, and then the buttons only close the dialog.
 */
package app.ui.gdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import app.ui.R;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * 优量汇下载确认框：展示应用信息页，下载或取消后关闭
 */
public class GDTAppInfoDialog extends Dialog {

    private final String appInfoUrl;
    private final DownloadConfirmCallBack callBack;

    public GDTAppInfoDialog(Context context, String appInfoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        this.appInfoUrl = appInfoUrl;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gdt_app_info_dialog);
        WebView webView = findViewById(R.id.app_info_web);
        webView.loadUrl(appInfoUrl);
        // Only these two buttons reach callBack; closing the dialog with the back key cancels it
        // without calling either method.
        findViewById(R.id.download).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onConfirm();
            }
            dismiss();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }
            dismiss();
        });
    }
}
