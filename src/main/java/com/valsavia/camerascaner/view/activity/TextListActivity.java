/*
 * Shows four question-and-answer entries in a vertical RecyclerView, each row collapsed to its
 * question until its arrow is tapped. onCreate sets the layout and grey background and binds
 * views. It then builds textItems before creating TextListAdapter, since the adapter takes the
 * list at construction. convert fills each row and keeps its expanded state in the arrow view's
 * tag.
 */
package com.valsavia.camerascaner.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.valsavia.camerascaner.entity.TextListBean;
import com.valsavia.dtxiaoting.BaseRecyclerAdapter;
import com.valsavia.dtxiaoting.BaseViewHolder;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.List;

public class TextListActivity extends BaseAppCompatActivity {

    @BindView(R.id.k2)
    public RecyclerView rv;

    public List<TextListBean> textItems;
    public TextListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#eeeeee"));
        // Binding must follow setContentView, or rv could not be found.
        ButterKnife.bind(this);
        setDisplayHomeAsUpEnabled(true);

        initItems();
        adapter = new TextListAdapter(R.layout.am, textItems);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Titles are literal strings and answers come from string resources d6 to d9, in display
     * order.
     */
    public final void initItems() {
        textItems = new ArrayList<>();
        textItems.add(new TextListBean("检测到可疑头像怎么办?", getString(R.string.d6)));
        textItems.add(new TextListBean("有哪些方法可疑辅助寻找超微型摄像头?", getString(R.string.d7)));
        textItems.add(new TextListBean("房间内有哪些物品中可能存在超微型摄像头?", getString(R.string.d8)));
        textItems.add(new TextListBean("常见的超微型摄像头原理及类型.", getString(R.string.d9)));
    }

    /**
     * Rows use layout am: od holds the question, n0 the answer and fv the arrow.
     */
    public class TextListAdapter extends BaseRecyclerAdapter<TextListBean, BaseViewHolder> {

        public TextListAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TextListBean item) {
            helper.setText(R.id.od, item.getTitle());

            TextView contentView = helper.getView(R.id.n0);
            contentView.setText(item.getContent());
            final View arrow = helper.getView(R.id.fv);
            // The row is reset to collapsed on every bind, because view holders are reused for
            // other rows.
            arrow.setTag(-1);
            arrow.setRotation(0);
            contentView.setVisibility(View.GONE);

            // the arrow's tag holds the expanded state: -1 collapsed, 0 expanded
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a collapsed row has tag -1, so a tap sets 0, turns the arrow 180
                    // degrees and shows the answer; a second tap reads 0 and reverses all three.
                    int tag = (Integer) arrow.getTag();
                    arrow.setTag(tag == -1 ? 0 : -1);
                    arrow.setRotation(tag == -1 ? 180 : 0);
                    contentView.setVisibility(tag == -1 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
