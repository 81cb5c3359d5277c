/*
 * Renders each certificate as a card and routes taps by licence type. Type "5" fetches a URL and
 * opens either a registration screen or a web page. Type "6" fetches a URL for EsscActivity. Every
 * other type opens PDFActivity with the card's own URL. A long press on any card except type "5"
 * asks for confirmation, deletes the card on the server, and removes it from the list this adapter
 * was given. Name and certificate-number masking and text colour are applied during binding.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quanevik.esscsdk.EsscActivity;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.YiBaoRegisterActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.YibaoAddPopwindow;

import java.util.List;

public class MyCertificateAdapter extends RecyclerView.Adapter {


    Context mContext;
    List<CredentialBean> data;
    /**
     * Created on the first type 5 or 6 tap and shared by every card's requests. It is hidden, not
     * recreated, when each request ends.
     */
    private DigUtils.DialogLoadUtils loadDialog;

    public MyCertificateAdapter(Context context, List<CredentialBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.sdv.setImageURI(data.get(position).getImage());
        viewHolder.tv_content.setText(data.get(position).getCertificateName());
        viewHolder.sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type ids are compared as strings, and a null id falls through to the PDF branch.
                if (data.get(position).getLicenseTypeId() != null && data.get(position).getLicenseTypeId().equals("5")) {
                    if (loadDialog == null) {
                        loadDialog = DigUtils.createDefaultLoad(mContext);
                    }
                    loadDialog.show();
                    HttpUtils.getInstance().getSiteappApiServer().getYiBaoUrl(null).http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> bean) {
                            if (null != loadDialog){
                                loadDialog.hide();
                            }
                            String data = bean.getData();
                            // A returned string containing "注册" (register) is treated as a prompt
                            // to register rather than a URL, so the registration screen opens with
                            // ismine set to true instead of the web view.
                            if (data.contains("注册")){
                                Intent intent = new Intent(mContext, YiBaoRegisterActivity.class);
                                intent.putExtra("ismine",true);
                                mContext.startActivity(intent);
                            }else{
                                WebViewUtils.open("我的医保",data,mContext,"");
                            }
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            if (null != loadDialog){
                                loadDialog.hide();
                            }
                            T.show(mContext,bean.getMsg());
                        }
                    });
                } else if (data.get(position).getLicenseTypeId() != null && data.get(position).getLicenseTypeId().equals("6")){
                    if (loadDialog == null) {
                        loadDialog = DigUtils.createDefaultLoad(mContext);
                    }
                    loadDialog.show();
                    HttpUtils.getInstance().getSiteappApiServer().getShebaoUrl().http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> bean) {
                            if (null != loadDialog){
                                loadDialog.hide();
                            }
                            String data = bean.getData();
                            // The fetched string is passed unchanged as the url extra.
                            Intent intent = new Intent(mContext, EsscActivity.class);
                            intent.putExtra("url", data);
                            mContext.startActivity(intent);

                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            if (null != loadDialog){
                                loadDialog.hide();
                            }
                            T.show(mContext,bean.getMsg());

                        }
                    });
                }else{
                    Intent intent = new Intent(mContext, PDFActivity.class);
                    intent.putExtra("url",data.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });

        // The pop-up is anchored to the card image, not to the member icon that was tapped.
        viewHolder.iv_member.setOnClickListener(view -> showYibaoPop(viewHolder.sdv));

        try {
            // Drops the first character and prefixes "*", so "Wang" becomes "*ang". A null or
            // empty name throws, and the catch leaves the text as it was.
            String name = data.get(position).getUserName().substring(1, data.get(position).getUserName().length());
            viewHolder.tv_content_name.setText("*" + name);
        }catch (Exception e){

        }

        try {
            // Keeps characters 0-5 and 14-17 of an 18-character number, so 110101199001011234
            // becomes 110101********1234. Shorter or null numbers throw, and the text is left
            // unchanged.
            String certNum1 = data.get(position).getCertificateNumber().substring(0, 6);
            String certNum2 = data.get(position).getCertificateNumber().substring(14, 18);
            viewHolder.tv_item_card_cernum.setText(certNum1 + "********" + certNum2);
        }catch (Exception e){

        }

        viewHolder.sdv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so type 5 cards offer no delete and no
                // click follows the press.
                if ("5".equals(data.get(position).getLicenseTypeId())) {
                    return true;
                } else {
                    DigUtils.createDefaultOkNo(mContext,"确定删除此证照?",(which, text) -> {
                        // Only which == 2 sends the delete request; any other choice does nothing.
                        if (which==2) {
                            HttpUtils.getInstance().getSiteappApiServer().deleteCertificate(data.get(position).getLicenseId()).http(new OnHttpListener<UserInfo>() {
                                @Override
                                public void onSuccess(HttpBean<UserInfo> bean) {
                                    // Removes the entry at the position captured when this card
                                    // was bound, then redraws the whole list.
                                    data.remove(position);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(HttpBean<UserInfo> bean) {
                                    T.show(mContext, bean.getMsg());
                                }
                            });
                        }
                    });
                    return true;
                }
            }
        });
        // Cards whose name lacks "身份证" (identity card) get white text; other cards keep the
        // colours already on the views.
        if (!data.get(position).getCertificateName().contains("身份证")){
            viewHolder.tv_item_card_cernum.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv_content_name.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv_content.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        // data must not be null; CertifivateActivity builds this adapter only when the list is
        // non-null.
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_content_name, tv_item_card_cernum;
        SimpleDraweeView sdv;
        ImageView iv_member;
        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_item_card);
            sdv = view.findViewById(R.id.sdv_item_card);
            tv_content_name = view.findViewById(R.id.tv_item_card_name);
            tv_item_card_cernum = view.findViewById(R.id.tv_item_card_cernum);
            iv_member = view.findViewById(R.id.iv_item_member);
        }
    }

    YibaoAddPopwindow yibaoAddPopwindow;
    /**
     * Dismisses any pop-up this adapter opened earlier, so at most one of its pop-ups is shown at
     * a time.
     */
    public void showYibaoPop(View view){
        if (null!=yibaoAddPopwindow){
            yibaoAddPopwindow.dismiss();
        }
        yibaoAddPopwindow = new YibaoAddPopwindow(mContext);
        yibaoAddPopwindow.showAtTop(view);
    }

}
