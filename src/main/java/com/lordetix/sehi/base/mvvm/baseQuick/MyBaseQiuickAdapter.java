/*
 * Shows a list of item view models as data-bound rows with paged, automatic load-more. Each row's
 * view gets a binding when its holder is created; convert fetches that binding, numbers the item
 * by position and sets it under the bindingVariable id. receivePageData uses the shared PageInfo
 * to replace the list on the first page or append otherwise, then ends or completes load-more and
 * advances the page. resetPageAndData drops the PageInfo so the next received page counts as first
 * again.
 */
package com.lordetix.sehi.base.mvvm.baseQuick;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.sehi.core.entity.RespBasePage;

import java.util.List;

import adapter.CustomLoadMoreView;
import adapter.ItemViewModel;
import adapter.PageInfo;

public class MyBaseQiuickAdapter<IVM extends ItemViewModel> extends BaseQuickAdapter<IVM, BaseViewHolder> implements LoadMoreModule {

    public PageInfo pageInfo;
    public int bindingVariable;
    public ViewDataBinding binding;

    public MyBaseQiuickAdapter(int layoutId, int bindingVariable) {
        super(layoutId);
        this.bindingVariable = bindingVariable;
    }

    /**
     * Created lazily, so the first access after resetPageAndData starts from a fresh PageInfo.
     */
    public PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }
        return pageInfo;
    }

    public void initLoadMore(OnLoadMoreListener requestLoadMoreListener) {
        setAnimationEnable(true);
        getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        getLoadMoreModule().setOnLoadMoreListener(requestLoadMoreListener);
        getLoadMoreModule().setAutoLoadMore(true);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Attach a data binding to each item view as it is created, before convert looks it up
        // (the load-more and empty views are not binding layouts)
        DataBindingUtil.bind(holder.itemView);
    }

    public void receivePageData(List<IVM> newData, RespBasePage pageData) {
        if (getPageInfo().isFirstPage()) {
            setList(newData);
        } else {
            addData(newData);
        }
        // Example: with pageNum 3 and pages 3, load-more ends; with pageNum 2 it completes and
        // waits for the next scroll.
        if (getPageInfo().getPageNum() >= pageData.getPages()) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after the comparison, so the check above uses the number of the page just
        // received.
        getPageInfo().nextPage();
    }

    public void resetPageAndData() {
        pageInfo = null;
        setList(null);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IVM item) {
        if (item != null) {
            // Order is one-based: the row at layout position 0 gets 1.
            item.setOrder(holder.getLayoutPosition() + 1);
            binding = DataBindingUtil.getBinding(holder.itemView);
            // Null for views not inflated from a binding layout, which are then left unbound.
            if (binding != null) {
                binding.setVariable(bindingVariable, item);
                binding.executePendingBindings();
            }
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }


}
