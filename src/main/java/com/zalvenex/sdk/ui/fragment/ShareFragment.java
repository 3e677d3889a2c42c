/*
 * Shows the share panel and dispatches the user's choice. initialize registers WeChat and QQ with
 * EasyShareApi and requests share content from the server. The response is written into
 * EasyShareApi's shared ShareInfo and starts a background thread that loads a 100x100 thumbnail
 * into thumb. onClick maps the tapped view to a platform code, builds the link with the user id as
 * a query parameter, and hands it to the matching share call, the clipboard or the cancel
 * listener. It then finishes the host activity.
 */
package com.zalvenex.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easy.ysdk.EasyShareApi;
import com.easy.ysdk.R;
import com.easy.ysdk.share.ShareInfo;
import com.easy.ysdk.share.ShareListener;
import com.easy.ysdk.share.WxShareEntity;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;
import com.zalvenex.sdk.ui.fragment.base.SLayoutFragment;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.util.ClipboardUtil;
import com.util.IdentifierUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareFragment extends SLayoutFragment implements View.OnClickListener {
    private static final String TAG = ShareFragment.class.getSimpleName() + "_Entry";
    private RelativeLayout mRobust_share_it_title;
    private View mRobust_share_it_title_line;
    private LinearLayout mRobust_share_it_body;
    private LinearLayout mRobust_wecate_layout;
    private LinearLayout mRobust_circle_of_friends_layout;
    private LinearLayout mRobust_QQ_layout;
    private LinearLayout mRobust_Qzone_layout;
    private TextView mRobust_share_it_body_line;
    private LinearLayout mRobust_fuzhulianjie;
    private RelativeLayout mRobust_share_it_bottom;

    private ApiService service;
    private List<Call> callCollection;

    /**
     * Written by the loader thread and read on the main thread in onClick; volatile lets the click
     * see the latest reference. It is still null if the tap comes before loading finishes or the
     * image URL was empty, and shareWX then receives null.
     */
    private volatile Bitmap thumb;

    @Override
    public void onCreateInit() {
        // The layout is looked up by resource name at runtime through IdentifierUtil.
        loadLayoutResource(IdentifierUtil.getLayoutId("robust_share_it_layout"));
    }

    @Override
    public void onLoadedLayout(View view) {
        mRobust_share_it_title = view.findViewById(R.id.robust_share_it_title);
        mRobust_share_it_title_line = view.findViewById(R.id.robust_share_it_title_line);
        mRobust_share_it_body = view.findViewById(R.id.robust_share_it_body);
        mRobust_wecate_layout = view.findViewById(R.id.robust_wecate_layout);
        mRobust_circle_of_friends_layout = view.findViewById(R.id.robust_circle_of_friends_layout);
        mRobust_QQ_layout = view.findViewById(R.id.robust_QQ_layout);
        mRobust_Qzone_layout = view.findViewById(R.id.robust_Qzone_layout);
        mRobust_share_it_body_line = view.findViewById(R.id.robust_share_it_body_line);
        mRobust_fuzhulianjie = view.findViewById(R.id.robust_fuzhulianjie);
        mRobust_share_it_bottom = view.findViewById(R.id.robust_share_it_bottom);

        // All six views route to the single onClick below; the bottom area acts as cancel.
        mRobust_wecate_layout.setOnClickListener(this);
        mRobust_circle_of_friends_layout.setOnClickListener(this);
        mRobust_QQ_layout.setOnClickListener(this);
        mRobust_Qzone_layout.setOnClickListener(this);
        mRobust_fuzhulianjie.setOnClickListener(this);
        mRobust_share_it_bottom.setOnClickListener(this);
    }

    @Override
    public void initialize() {
        EasyShareApi.getInstance().registShareWXAPI(getActivity(), "YOUR_WX_APP_ID");
        EasyShareApi.getInstance().registShareQQAPI(getActivity());

        //初始化分享内容数据
        try{
            // If building or sending the request throws, the error is only logged and the panel
            // stays open with no content, so taps then stop at the null check in onClick.
            initShareData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try{
            ShareInfo shareInfo = EasyShareApi.getInstance().getShareInfo();
            // With no ShareInfo yet, only the bottom area tap goes on, to cancel. Other taps
            // return without closing the activity.
            if (shareInfo == null && v.getId() != R.id.robust_share_it_bottom){
                Log.e(TAG,"分享内容为空！");
                return;
            }
            // A missing uid is only logged and sharing continues. String concatenation then puts
            // "uid=null" into the link when the uid is null.
            if (shareInfo != null && TextUtils.isEmpty(shareInfo.getUserid())){
                Log.e(TAG,"分享uid为空2！");
            }
            // Codes: 0 and 1 go to WeChat, 2 and 3 go to QQ, 4 copies the link and -1 cancels. A
            // view matching none of the ids keeps 0.
            int sharePlatform = 0;
            if (v.getId() == R.id.robust_wecate_layout){
                sharePlatform = 0;
            }
            if (v.getId() == R.id.robust_circle_of_friends_layout){
                sharePlatform = 1;
            }
            if (v.getId() == R.id.robust_QQ_layout){
                sharePlatform = 2;
            }
            if (v.getId() == R.id.robust_Qzone_layout){
                sharePlatform = 3;
            }
            if (v.getId() == R.id.robust_fuzhulianjie){
                sharePlatform = 4;
            }
            if (v.getId() == R.id.robust_share_it_bottom){
                sharePlatform = -1;
            }
            /*微信分享*/
            if (sharePlatform == 0 || sharePlatform == 1){
                Context context = getActivity();
                IWXAPI iwxapi = EasyShareApi.getInstance().getIwxapi();
                String url = shareInfo.getUrl() + createShareParams(shareInfo);
                String title = shareInfo.getTitle();
                String description = shareInfo.getDescription();
                // Only code 0 passes true; code 1 (the circle of friends view) passes false.
                boolean isFriend = (sharePlatform == 0);
                EasyShareApi.getInstance().shareWX(context,iwxapi,url,title,description,thumb,isFriend);
            }
            /*QQ分享*/
            if (sharePlatform == 2 || sharePlatform == 3){
                Activity context = getActivity();
                String url = shareInfo.getUrl() + createShareParams(shareInfo);
                String title = shareInfo.getTitle();
                String description = shareInfo.getDescription();
                String imageUrl = shareInfo.getThumbImageUrl();
                // Only code 2 passes true; code 3 (the Qzone view) passes false.
                boolean isFriend = (sharePlatform == 2);
                EasyShareApi.getInstance().shareQQ(context,url,title,description,imageUrl,isFriend);
            }
            /*复制链接分享*/
            if (sharePlatform == 4){
                // Copies the same link the share paths use, including the uid query, and a toast
                // reports whether the copy worked.
                boolean isCopyed = ClipboardUtil.setClipboard(getActivity(),shareInfo.getUrl() + createShareParams(shareInfo));
                if (isCopyed) {
                    Toast.makeText(getActivity(),"已复制到剪切板",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity(),"复制到剪切板失败",Toast.LENGTH_SHORT).show();
                }
            }
            /*点击空白事件:*/
            if (sharePlatform == -1) {
                ShareListener shareListener = EasyShareApi.getInstance().getShareListener();
                if (shareListener != null) {
                    // Cancelling is reported to the game's listener as a failure with code -1.
                    shareListener.onShareFail(-1, "取消了分享");
                }
            }
            // Every tap that passes the null check closes the host activity, even after a failed
            // copy. An exception thrown earlier in the try skips this, so the panel stays open.
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 拼接链接地址
     *
     * @param share_info
     * @return
     */
    private String createShareParams(ShareInfo share_info) {
        // Example: a link "x/share" with uid "42" becomes "x/share?uid=42". The "?" is always
        // added, whatever the link already holds.
        String share_params_url = "";
        share_params_url += "?";
        share_params_url += "uid=" + share_info.getUserid();

        return share_params_url;
    }


    /**
     * 获取 分享内容
     */
    private void initShareData() {
        // Created lazily and reused if this method runs again.
        if (service == null) {
            service = ServiceGenerator.createDefaultService(ApiService.class);
        }

        if (callCollection == null) {
            callCollection = new ArrayList<>();
        }

        // Request parameters come from ParamsGenerator. Retrofit delivers the callbacks on the
        // Android main thread, so the UI work below does not need a thread switch.
        Call<WxShareEntity> call = service.wxShare(ParamsGenerator.getInstance().generatorWXShare());
        call.enqueue(new Callback<WxShareEntity>() {
            @Override
            public void onResponse(Call<WxShareEntity> call, Response<WxShareEntity> response) {
                // A non-2xx response is ignored silently, which leaves any earlier ShareInfo as it
                // was.
                if (!response.isSuccessful()) {
                    return;
                }
                // Reuses the existing ShareInfo, so fields set elsewhere, such as the user id, are
                // kept and only the four content fields are overwritten.
                ShareInfo shareInfo = EasyShareApi.getInstance().getShareInfo();
                if (shareInfo == null) {
                    shareInfo = new ShareInfo();
                }
                WxShareEntity wxShareEntity = response.body();
                if (wxShareEntity != null && wxShareEntity.getData() != null) {
                    WxShareEntity.DataBean shareData = wxShareEntity.getData();
                    shareInfo.setTitle(shareData.getTitle());   //分享标题
                    shareInfo.setDescription(shareData.getDesc()); //分享描述
                    shareInfo.setUrl(shareData.getLink());  //链接
                    shareInfo.setThumbImageUrl(shareData.getImgUrl());  //分享图片链接
                    // Stored before the thumbnail loads, so a tap right after this can share
                    // without an image.
                    EasyShareApi.getInstance().setShareInfo(shareInfo);

                    /*加载bitmap对象*/
                    loadBitmap(shareInfo.getThumbImageUrl());
                }
            }

            @Override
            public void onFailure(Call<WxShareEntity> call, Throwable t) {
                try{
                    // Guarded because getActivity() can return null once the fragment is detached,
                    // and Toast then throws.
                    Toast.makeText(getActivity(), "获取分享信息失败", Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /*异步获取bitmap对象*/
    private void loadBitmap(final String shareImageUrl) {
        // Glide's get() blocks until the image is decoded, so it runs on a new thread instead of
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty URL leaves thumb unchanged.
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        thumb = Glide.with(getActivity())
                                .load(shareImageUrl)
                                .asBitmap()
                                .centerCrop()   //剪切成正方形
                                .into(100, 100) //像素大小
                                .get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
