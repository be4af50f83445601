// Stand-in for the GDT SDK's download confirm callback: no registry serves the SDK.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
