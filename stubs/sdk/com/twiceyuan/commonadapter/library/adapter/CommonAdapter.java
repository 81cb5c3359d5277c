/*
 * Stand-in for the RecyclerView adapter of the com.twiceyuan common adapter library (UI library,
 * not served). Each row is a new instance of the holder class: its @LayoutId layout is inflated,
 * every @ViewId field (on the class and its superclasses) is set to the view with that id, and
 * bindData gets the row's item. Rows inflate with the list's own (themed) context.
 */
package com.twiceyuan.commonadapter.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T, H extends CommonHolder<T>> extends RecyclerView.Adapter<CommonAdapter.Row<T>> {

    public static class Row<T> extends RecyclerView.ViewHolder {
        final CommonHolder<T> holder;

        Row(CommonHolder<T> holder) {
            super(holder.getItemView());
            this.holder = holder;
        }
    }

    private final Class<H> holderClass;
    private final List<T> items = new ArrayList<>();

    public CommonAdapter(Context context, Class<H> holderClass) {
        this.holderClass = holderClass;
    }

    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Row<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutId layout = holderClass.getAnnotation(LayoutId.class);
        if (layout == null) {
            throw new IllegalStateException(holderClass.getName() + " has no @LayoutId");
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout.value(), parent, false);
        try {
            Constructor<H> constructor = holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            H holder = constructor.newInstance();
            holder.setItemView(itemView);
            for (Class<?> c = holderClass; c != null && c != CommonHolder.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    ViewId id = field.getAnnotation(ViewId.class);
                    if (id != null) {
                        field.setAccessible(true);
                        field.set(holder, itemView.findViewById(id.value()));
                    }
                }
            }
            return new Row<>(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Row<T> row, int position) {
        row.holder.bindData(items.get(position));
    }
}
