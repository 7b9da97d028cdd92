/*
 * Base for fragments that inflate a fixed layout, bind its views with ButterKnife and run lazyLoad
 * once the view exists and the fragment is visible to the user. onCreateView calls initView and
 * then runs lazyLoad at once if the visibility hint is already true. Otherwise it leaves
 * pendingLazyLoad set, so that setUserVisibleHint runs lazyLoad later. Both paths clear the flag,
 * so each created view triggers lazyLoad at most once. onDestroy releases the binder, the Rx
 * disposables and the shared dialog.
 */
package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment
{
    public Unbinder unbinder;
    /**
     * Stays true from view creation until the fragment is first visible; setUserVisibleHint reads
     * it and clears it.
     */
    public boolean pendingLazyLoad = false;
    public final int layoutId;
    
    public CompositeDisposable disposables = new CompositeDisposable();
    
    public LoadingDialog dialog;
    
    public BaseFragment(final int layoutId)
    { this.layoutId = layoutId; }
    
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    )
    {
        // Inflated with no parent, so the layout root's own params are not applied; the
        // MATCH_PARENT params set below take their place.
        final View root = inflater.inflate(layoutId, null, false);
        unbinder = ButterKnife.bind(this, root);
        root.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        initView(root, savedInstanceState);
        pendingLazyLoad = true; // 在执行lazyLoad前，必须执行 initView
        if (getUserVisibleHint())
        {
            lazyLoad();
            pendingLazyLoad = false;
        }
        return root;
    }
    
    public abstract void initView(View root, @Nullable Bundle savedInstanceState);
    
    /**
     * 实现当Fragment懒加载数据_1
     * <br>
     * 该方法将在 initView 之后执行
     */
    public void lazyLoad()
    {
    }
    
    public void refreshList()
    {
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null when onCreateView never ran, for example if the fragment is destroyed before its
        // view is made.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
        if (disposables != null)
        {
            // Cancels every added subscription; a disposed CompositeDisposable also disposes
            // anything added to it afterwards.
            disposables.dispose();
        }
        if (dialog != null)
        {
            dialog.dismiss();
            // Cleared so a later showDialog builds a new dialog instead of reusing the dismissed
            // one.
            dialog = null;
        }
        pendingLazyLoad = false;
    }
    
    /**
     * 实现当Fragment懒加载数据_2
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onCreateView, the flag is still false and nothing loads here;
        // onCreateView then checks the hint itself.
        if (pendingLazyLoad && isVisibleToUser)
        {
            lazyLoad();
            pendingLazyLoad = false;
        }
    }
    
    public void showDialog(String title, CharSequence message, String leftStr, DialogClickListener leftStyle, String rightStr, DialogClickListener rightStyle)
    {
        // One dialog is reused across calls; an empty title leaves the previous title in place,
        // while the message and buttons are overwritten on every call.
        if (dialog == null)
        { dialog = new LoadingDialog(getActivity()); }
        if (!TextUtils.isEmpty(title))
        { dialog.setTitle(title); }
        dialog.setMessage(message);
        dialog.setLeftButton(leftStr, leftStyle);
        dialog.setRightButton(rightStr, rightStyle);
        if (!dialog.isShowing())
        { dialog.show(); }
    }
    
    public String getResText(final int resId)
    {
        return getResources().getString(resId);
    }
}
