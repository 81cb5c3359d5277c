/*
 * Builds a payment request in the background from the first PayContent passed to execute, then
 * hands it to the given IWXAPI in onPostExecute, which runs on the main thread.
 */
package com.cynerex.jyrmtweixin.pay;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PayAsyncTask extends AsyncTask<PayContent, Void, PayReq> {
    private IWXAPI mWXApi;
    private Context mContext;

    public PayAsyncTask(IWXAPI mWXApi, Context context) {
        this.mWXApi = mWXApi;
        this.mContext = context;
    }

    @Override
    protected PayReq doInBackground(PayContent... params) {
        return params[0].getTestPayContent();
    }

    @Override
    protected void onPostExecute(PayReq result) {
        mWXApi.sendReq(result);
    }
}
