package android.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.just.agentweb.AgentWebView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.ImageSaver;
import com.valsavia.dtxiaoting.KeyboardObserver;
import com.valsavia.dtxiaoting.DensityUtils;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.RefreshListener;
import com.valsavia.dtxiaoting.ResourceUtils;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.DeviceInfoHelper;
import com.valsavia.dtxiaoting.RefreshLayout;
import com.valsavia.dtxiaoting.BaseItemAdapter;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.dtxiaoting.ScreenUtils;
import com.valsavia.dtxiaoting.ItemHolder;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XMBApiCallback;
import com.evtatro.sdk.payment.db.UserLoginDb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows a chat-style feedback thread: messages are pulled from XMBApi on pull-to-refresh, listed
 * through NewsAdapter, and what the user sends is appended locally and posted to the server.
 */
public class FeedbackUIV2 extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * These view fields are null until onCreate binds them, so onClick, scrollToBottom and the
     * adapter depend on onCreate having run first.
     */
    public TextView sendButton;
    public EditText contentEdit;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout contactItem;

    /**
     * TAG is also the Spu config key that switches the debug logging in this class on or off.
     */
    public static final String TAG = FeedbackUIV2.class.getSimpleName();

    /**
     * Holds the displayed list: loadNews replaces its whole contents, and onClick appends one sent
     * message at a time.
     */
    public NewsAdapter adapter;

    /**
     * Records the highest message ID of the given list under "news_max_id_key" so that hasNewNews
     * can compare against it later; a null or empty list leaves the stored value untouched.
     */
    public static void cacheNewsList(ArrayList<FeedBackBean> mArray){
        if (mArray != null && !mArray.isEmpty()){
            try {
                int max_id = FeedBackBean.getMaxID(mArray);
                // Stored as a string, and the readers below parse it back with Integer.parseInt.
                CacheHelper.putStringToAll("news_max_id_key", "" + max_id);
                if (Spu.isConfigOn(TAG)){
                    LogUtils.d(TAG, "cacheLatesNews...." + max_id);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike cacheNewsList, this never lowers the stored maximum: with 40 stored, a record with ID
     * 35 keeps 40, while ID 52 writes 52.
     */
    public static void updateNewsMaxId(FeedBackBean record){
        if (record != null){
            try {
                String cache_max_id = CacheHelper.readString("news_max_id_key");
                // A missing or empty cache value counts as 0, so any positive ID is newer; a
                // non-numeric value throws NumberFormatException, which the catch turns into no
                // update.
                int max_id = Integer.parseInt(StringHelper.isEmpty(cache_max_id) ? "0" : cache_max_id);
                max_id = Math.max(record.getID(), max_id);
                CacheHelper.putStringToAll("news_max_id_key", "" + max_id);
                if (Spu.isConfigOn(TAG)){
                    LogUtils.d(TAG, "cacheLatesNews...." + max_id);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when the list's highest ID exceeds the cached one: cached 40 and list max 41 gives
     * true, list max 40 gives false. A null or empty list, or any exception, leaves the result
     * false.
     */
    public static boolean hasNewNews(ArrayList<FeedBackBean> mArray){
        boolean flag = false;
        if (mArray != null && !mArray.isEmpty()){
            try {
                String cache_max_id = CacheHelper.readString("news_max_id_key");
                int max_id = Integer.parseInt(StringHelper.isEmpty(cache_max_id) ? "0" : cache_max_id);
                int cur_max_id = FeedBackBean.getMaxID(mArray);
                flag = (cur_max_id > max_id);
                if (Spu.isConfigOn(TAG)){
                    LogUtils.d(TAG, "hasLatestNews....(curID/cacheID:"+ cur_max_id +"/"+ max_id +"-"+ flag +")");
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Wires pull-to-refresh to loadNews and starts one refresh at once, which is how the first
     * load happens when the screen opens.
     */
    public void buildRefresh(){
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNews();
            }
        });
        refreshLayout.autoRefresh();
    }


    @Override
    public void onClick(View v) {
        // The contact is read once, before either branch, so both branches see the same value,
        // which falls back to the login user name (see getContact).
        String contact = getContact();
        if (v.getId() == R.id.tvSend){
            String content = contentEdit.getText().toString();

            // The order of checks is empty content first, then missing contact; only when both are
            // present is anything sent.
            if (StringHelper.isEmpty(content)){
                BaseUtils.showToastWithContext(getActivity(), "输入的内容不能为空");

            } else if (StringHelper.isEmpty(contact)){
                // With no contact stored, a dialog (input limit 50) asks for one and saves it; the
                // typed message stays in the edit box, so tapping send again after saving goes
                // through.
                BaseUtils.showInputDialog(this, "填写联系信息", "", "电话、邮箱、QQ、微信等", "确认保存", "取消", 50, new DialogUtils.ConfirmCallback() {
                    @Override
                    public void sure() {

                    }

                    @Override
                    public void sure(Object data) {
                        String cacheInfo = (String) data;
                        CacheHelper.putStringToAll("news_contact_key", cacheInfo);
                    }
                });
            } else {
                // The input is cleared before sending, and the contact and app version name are
                // joined by a slash, e.g. contact "12345" and version "2.0" give "12345/2.0".
                contentEdit.setText("");
                String suffix = DeviceInfoHelper.getInstance(getActivity()).getVersionName();
                XMBApi.sendFeedback(String.format("%s/%s", contact, suffix), content);
                // The sent message is shown at once without waiting for the server; the next
                // loadNews replaces the list with server data.
                FeedBackBean message = new FeedBackBean(content);
                adapter.getData().add(message);
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }

        } else if (v.getId() == R.id.item_contact){
            // Opens the same dialog, prefilled with the current contact, which may be the
            // login-name fallback; the title switches between filling in and editing depending on
            // whether a contact exists.
            BaseUtils.showInputDialog(this, StringHelper.isEmpty(contact) ? "填写联系信息" : "修改联系信息", contact, "电话、邮箱、QQ或微信", "确认保存", "取消", 50, new DialogUtils.ConfirmCallback() {
                @Override
                public void sure() {

                }

                @Override
                public void sure(Object data) {
                    String cacheInfo = (String) data;
                    CacheHelper.putStringToAll("news_contact_key", cacheInfo);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.xmta_feedback_ui_v2);
        setDisplayHomeAsUpEnabled(true);
        // The title comes from the extra set by start(); when it is absent or empty, the default
        // activity title stays.
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)){
            setTitle(title);
        }

        getLayoutInflater();

        sendButton = findViewById(R.id.tvSend);
        contentEdit = findViewById(R.id.etContent);

        sendButton.setOnClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv);
        // Created with no initial data; loadNews fills it.
        adapter = new NewsAdapter(R.layout.xmta_feedback_news_item, null);

        // A one-column GridLayoutManager acts as a plain vertical list, and it can be typed as
        // LinearLayoutManager because it extends that class.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Must come after adapter and recyclerView are set, because autoRefresh leads into
        // loadNews, which touches both.
        buildRefresh();

        // When the soft keyboard opens, the list scrolls to the last message so it stays visible
        // above the input.
        KeyboardObserver.addListener(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onShow(int height) {
                if (Spu.isConfigOn(TAG)){
                    LogUtils.d(TAG, "keyBoardShow-->" + height);
                }
                scrollToBottom();
            }

            @Override
            public void onHide(int height) {
                if (Spu.isConfigOn(TAG)){
                    LogUtils.d(TAG, "keyBoardHide-->" + height);
                }
            }
        });


        contactItem = findViewById(R.id.item_contact);
        contactItem.setOnClickListener(this);
        TextView tvContact = findViewById(R.id.tvContact);
    }

    public String getContact(){
        // A contact stored under "news_contact_key" takes priority; when it is empty, the user
        // name from UserLoginDb is used, with "" as that lookup's default.
        String defVal = UserLoginDb.getUserName("");
        return StringHelper.defaultIfEmpty(CacheHelper.readString("news_contact_key"), defVal);
    }

    /** 清空信息 */
    public void clearMessages(){
        // Hides the keyboard and empties the list; loadNews calls this first, so old messages
        // vanish while the request runs. Exceptions are printed and ignored.
        try {
            KeyboardUtils.hideSoftInput(getActivity());
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showInitFailedDialog(Context context){
        // This dialog is shown when the feedback query fails; a null context returns without
        // showing anything.
        if (context == null){
            return;
        }
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("初始化失败")
                .setContentText("请确认网络畅通后重启应用再试")
                .setConfirmText("知道啦")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
        sDialog.show();
    }

    public void scrollToBottom(){
        if (adapter == null || recyclerView == null) return;

        try {
            // The index of the last item is clamped to 0 for an empty list: 5 items give 4, and 0
            // items give 0.
            int size = adapter.getData().size() - 1 < 0 ? 0 : adapter.getData().size() - 1;
            recyclerView.smoothScrollToPosition(size);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The query is asynchronous, and both callbacks hop to the UI thread through runOnUiThread
     * because they touch views; both also stop the refresh spinner.
     */
    public void loadNews(){
        clearMessages();
        XMBApi.queryFeedback(new XMBApiCallback<ArrayList<FeedBackBean>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        showInitFailedDialog(getActivity());
                    }
                });
            }

            @Override
            public void onResponse(final ArrayList<FeedBackBean> beans, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // With null beans, the list stays as clearMessages left it, which is
                        // empty.
                        if (adapter != null && beans != null){
                            // An empty server reply gets one greeting message typed as developer,
                            // so it renders on the support side instead of showing a blank thread.
                            if (beans.isEmpty()){
                                FeedBackBean knolBean = new FeedBackBean("亲，有什么可以帮到您？");
                                knolBean.setType(FeedbackUI.SenderType.developer.name());
                                beans.add(knolBean);
                            }
                            // Messages appended by onClick while the request was pending are
                            // dropped here, because the server list replaces everything.
                            adapter.getData().clear();
                            adapter.getData().addAll(beans);
                            adapter.notifyDataSetChanged();
                            scrollToBottom();
                            // Caching the max ID right after display makes hasNewNews report false
                            // for this same list; any pending feedback notification is also
                            // cancelled.
                            cacheNewsList(beans);
                            FeedbackService.cancelNotification();
                        }
                    }
                });
            }
        });

    }

    /**
     * An inner, non-static class, so convert can reach getActivity() and contentEdit of the
     * enclosing activity.
     */
    public class NewsAdapter extends BaseItemAdapter<FeedBackBean, ItemHolder> {

        public NewsAdapter(int layoutResId, List<FeedBackBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ItemHolder helper, final FeedBackBean item) {
            // Each row holds both avatars, a text view and a web view, and convert toggles their
            // visibility rather than using separate view types; recycled holders therefore depend
            // on each branch resetting them.
            ImageView usView = helper.getView(R.id.img_user);
            ImageView kfView = helper.getView(R.id.img_kf);
            TextView tvContent = helper.getView(R.id.tvContent);
            // The bubble width is capped at screen width minus 106dp: a 1080px screen at density 3
            // gives 1080 - 318 = 762px.
            tvContent.setMaxWidth(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getActivity(), 106));

            String senderType = item.getType();
            // Only the developer type gets the support avatar and white background; any other
            // type, including null, renders as the user with green.
            if (FeedbackUI.SenderType.developer.name().equals(senderType)){
                kfView.setVisibility(View.VISIBLE);
                usView.setVisibility(View.GONE);
                tvContent.setBackgroundResource(R.drawable.xmta_fb_news_white);
            } else {
                kfView.setVisibility(View.GONE);
                usView.setVisibility(View.VISIBLE);
                tvContent.setBackgroundResource(R.drawable.xmta_fb_news_green);
            }

            final String cntText = item.getContent();
            if (StringHelper.isNotEmpty(cntText)){
                AgentWebView mAgentWebView = helper.getView(R.id.agent_webview);
                // Content starting with "[web_news]" renders as HTML in the web view; replace
                // strips every occurrence of the marker, not only the prefix.
                if (cntText.startsWith("[web_news]")){
                    mAgentWebView.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    String htmlText = cntText.replace("[web_news]", "");
                    if (StringHelper.isNotEmpty(htmlText)){
                        // Adds an inline style to each img tag so that images scale down to the
                        // bubble width.
                        htmlText = htmlText.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                        mAgentWebView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
                        mAgentWebView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Only image hits are handled: IMAGE_TYPE opens a save
                                // confirmation and consumes the long-press, and anything else
                                // returns false so default handling continues.
                                final WebView.HitTestResult hitResult = ((WebView)v).getHitTestResult();
                                // 如果是图片类型
                                if (hitResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {

                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                            .setTitleText("保存图片")
                                            .setContentText("亲，您确定要保存本张图片至相册目录？")
                                            .setCancelText("取消")
                                            .setConfirmText("确定保存")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    // 获取图片的路径
                                                    String saveImgUrl = hitResult.getExtra();

                                                    // 保存图片
                                                    ImageSaver.saveImage(getActivity(), saveImgUrl);
                                                    sDialog.dismiss();
                                                }
                                            }).show();
                                    return true;
                                }
                                return false;
                            }
                        });

                    } else {
                        // A marker with nothing after it loads nothing into the web view and shows
                        // a load-failed toast.
                        BaseUtils.showToastWithContext(getActivity(), "加载失败，请检查网络后重试！");
                    }

                } else {
                    mAgentWebView.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    // Plain text; a long-press asks for confirmation before copying the message to
                    // the clipboard.
                    tvContent.setText(item.getContent());
                    tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("复制")
                                    .setContentText("亲，您确定要复制本条消息？")
                                    .setCancelText("取消")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            BaseUtils.copyText(getActivity(), item.getContent(), false);
                                            BaseUtils.showToastWithContext(getActivity(), "消息复制成功");
                                            sDialog.dismiss();
                                        }
                                    }).show();
                            return true;
                        }
                    });
                }

                // Long-pressing either avatar copies the message into the input box without the
                // marker; for HTML messages this is the raw markup.
                final String text = cntText.replace("[web_news]", "");
                kfView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 填到输入框内
                        contentEdit.setText(text);
                        return true;
                    }
                });
                usView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // 填到输入框内
                        contentEdit.setText(text);
                        return true;
                    }
                });
            }
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackUIV2.class);
        // The title comes from the fb_title string resource, with a built-in default when that
        // resource is empty.
        intent.putExtra("title", StringHelper.defaultIfEmpty(ResourceUtils.getString(activity, R.string.fb_title), "在线客服"));
        BaseUtils.startIntentSafely(activity, intent);
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, FeedbackUIV2.class);
        // The given title is passed as is; null or empty leaves the default title, as onCreate
        // only applies non-empty values.
        intent.putExtra("title", title);
        BaseUtils.startIntentSafely(activity, intent);
    }
}
